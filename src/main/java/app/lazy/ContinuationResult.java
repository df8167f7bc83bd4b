/*
 * Records the value it is resumed with in result and clears delegate; its context is always the
 * empty coroutine context.
 */
package app.lazy;

import app.coroutines.Continuation2;
import app.coroutines.CoroutineContext;
import app.coroutines.EmptyCoroutineContext;
import app.transition.TransitionGroup;

public final class ContinuationResult implements Continuation2 {
    public Continuation2 delegate;
    public Object result;
    public TransitionGroup caller;

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object res) {
        delegate = null;
        result = res;
    }
}
