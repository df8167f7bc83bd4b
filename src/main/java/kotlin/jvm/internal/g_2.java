package kotlin.jvm.internal;

import P6.Function;

/**
 * Adapters expose their target through this single accessor.
 */
public interface g_2 {
    /**
     * Returns the function that invocations are delegated to.
     */
    Function getFunctionDelegate();
}
