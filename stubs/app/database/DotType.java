// Stands in for the renamed library element that the ring buffer of the ObjectHashSet copy holds.
package app.database;

public final class DotType {
}
