package app.coroutines;

import app.coroutinebase.CoroutineSupport;

/**
 * Instances print as the simple class name, '@', then hexAddress.
 */
public abstract class AbstractTask {
    public abstract Object process(Object obj);

    @Override
    public final String toString() {
        return getClass().getSimpleName() + "@" + CoroutineSupport.hexAddress(this);
    }
}
