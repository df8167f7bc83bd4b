// Stands in for a renamed library singleton registry.
package registry;

public final class Registry {
    private static final Registry INSTANCE = new Registry();

    private Registry() {
    }

    public static Registry getInstance() {
        return INSTANCE;
    }
}
