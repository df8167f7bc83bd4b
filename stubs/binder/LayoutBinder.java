// Stands in for a renamed library task that files a list in a registry under its key (the
// TaskRunnable branch for any other kind stores it there).
package binder;

public final class LayoutBinder {
    public final Object registry;
    public final Object key;

    public LayoutBinder(Object registry, Object key) {
        this.registry = registry;
        this.key = key;
    }
}
