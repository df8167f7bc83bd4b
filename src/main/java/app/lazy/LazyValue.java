/*
 * Computes a value on the first getValue call and keeps it in c. A compare-and-set from
 * UNINITIALIZED makes concurrent callers all return the first value stored.
 */
package app.lazy;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import app.functions.Function0;

public final class LazyValue implements Lazy, Serializable {

    // Keeps the name "c": UPDATER looks the field up by that name.
    public volatile Object c;
    public volatile Function0 initializer;
    public static final AtomicReferenceFieldUpdater UPDATER = AtomicReferenceFieldUpdater.newUpdater(LazyValue.class, Object.class, "c");

    @Override
    public final Object getValue() {
        Object result = c;
        if (result != UninitializedValue.UNINITIALIZED) {
            return result;
        }
        else {
            final Function0 in = initializer;
            if (in != null) {
                // Several threads may run the initializer at once. The one whose compare-and-set
                // succeeds keeps its value; the others leave the loop once c changes and return
                // what was stored.
                Object newValue = in.invoke();
                do {
                    if (UPDATER.compareAndSet(this, UninitializedValue.UNINITIALIZED, newValue)) {
                        // Dropping the initializer lets a later caller that sees null go straight
                        // to c.
                        initializer = null;
                        return newValue;
                    }
                } while (UPDATER.get(this) == UninitializedValue.UNINITIALIZED);
            }
            return c;
        }
    }

    @Override
    public final String toString() {
        // Checks c directly, so toString never runs the initializer.
        return (c != UninitializedValue.UNINITIALIZED) ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

}
