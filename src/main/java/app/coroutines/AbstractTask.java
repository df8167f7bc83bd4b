/*
 * Base for tasks that turn one object into another; toString gives the simple class name plus the
 * identity hash in hex.
 */
package app.coroutines;

public abstract class AbstractTask {
    public abstract Object process(Object obj);

    @Override
    public final String toString() {
        return getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(this));
    }
}
