// Stands in for a renamed library handler that a type registry registers its entry types with.
package registry;

public final class EntryHandler {
    public static final EntryHandler INSTANCE = new EntryHandler();
}
