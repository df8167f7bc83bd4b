package flow;

/**
 * Shared marker values.
 */
public abstract class Symbols {
    /**
     * Zero-length array that can be returned without allocating.
     */
    public static final kotlin.coroutines.Continuation[] EMPTY_SLOTS = new kotlin.coroutines.Continuation[0];
    /**
     * Each marker is its own instance, distinct from the other.
     */
    public static final G0.a_2 NULL = new G0.a_2("NULL", 1);
    public static final G0.a_2 UNINITIALIZED = new G0.a_2("UNINITIALIZED", 1);
}
