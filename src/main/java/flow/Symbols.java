package flow;

/**
 * Shared marker values.
 */
public abstract class Symbols {
    /**
     * Shared zero-length array, so callers need not allocate an empty one.
     */
    public static final T6.d_2[] EMPTY_SLOTS = new T6.d_2[0];
    public static final G0.a_2 NULL = new G0.a_2("NULL", 1);
    public static final G0.a_2 UNINITIALIZED = new G0.a_2("UNINITIALIZED", 1);
}
