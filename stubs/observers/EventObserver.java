// Stands in for a renamed library observer interface.
package observers;

public interface EventObserver {
    void onEvent(ObservedEvent event);
}
