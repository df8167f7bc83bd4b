/*
 * Wraps a continuation as a scoped dispatched continuation bound to a context. Completion states
 * are sent either through interception or straight to the wrapped continuation.
 */
package app.coroutines;

import app.store.ValueStore;

import app.coroutinebase.CoroutineSupport;
import app.coroutinebase.DispatchedContinuationBase;

import app.context.Continuation2;
import app.context.CoroutineContext;

import app.continuations.CoroutineStackFrame;

public class InterceptedContinuation extends DispatchedContinuationBase implements CoroutineStackFrame {
    public final Continuation2 continuation;

    public InterceptedContinuation(Continuation2 continuation, CoroutineContext context) {
        super(context, true);
        this.continuation = continuation;
    }

    @Override
    public final boolean isScoped() {
        return true;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        // The wrapped continuation counts as the caller frame only when it is itself a stack
        // frame; otherwise the frame chain ends here.
        Continuation2 continuation2 = this.continuation;
        if (continuation2 instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) continuation2;
        }
        return null;
    }

    @Override
    public void resumeIntercepted(Object obj) {
        // Converts the state to a result, then resumes the intercepted form of the wrapped
        // continuation in its cancellable way.
        ControlClickListener.resumeCancellable(ValueStore.intercepted(this.continuation), CoroutineSupport.resultFromState(obj));
    }

    @Override
    public void resumeUndispatched(Object obj) {
        // Does the same conversion but resumes the wrapped continuation directly, on the calling
        // thread, with no interception.
        this.continuation.resumeWith(CoroutineSupport.resultFromState(obj));
    }
}
