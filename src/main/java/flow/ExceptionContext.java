/*
 * Wraps a context together with a Throwable. fold, get, minusKey and plus all forward to the
 * delegate, so lookups and combination behave as on the delegate alone. The cause is only held in
 * its field.
 */
package flow;

public final class ExceptionContext implements T6.i_2 
{
    public final Throwable cause;
    public final T6.i_2 delegate;

    public ExceptionContext(T6.i_2 delegate, Throwable cause) 
    {
        this.cause = cause;
        this.delegate = delegate;
    }

    @Override
    public final Object fold(Object initial, d7.p operation)
    {
        return this.delegate.fold(initial, operation);
    }

    @Override
    public final T6.g_2 get(T6.h key)
    {
        return this.delegate.get(key);
    }

    @Override
    public final T6.i_2 minusKey(T6.h key)
    {
        return this.delegate.minusKey(key);
    }

    @Override
    public final T6.i_2 plus(T6.i_2 context)
    {
        return this.delegate.plus(context);
    }
}
