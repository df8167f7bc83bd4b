// Stands in for a renamed library event that observers are told about.
package observers;

public final class ObservedEvent {
}
