package flow;

public final class AbortingCollector extends t7.t_2 
{
    public AbortingCollector(T6.d_2 continuation, T6.i_2 context) {
        super(continuation, context);
    }

    // Flow exceptions from children do not cancel this coroutine
    @Override
    public final boolean t(Throwable cause) {
        if (cause instanceof FlowException) {
            // A FlowException is reported as handled here and never reaches p.
            return true;
        }
        return p(cause);
    }
}
