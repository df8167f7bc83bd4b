/*
 * Single shared continuation that reports the T6.j_2.b context and ignores any result.
 */
package flow;

public final class EmptyContinuation implements T6.d_2 
{

    public static final EmptyContinuation INSTANCE = new EmptyContinuation();

    @Override
    public final T6.i_2 getContext()
    {
        return T6.j_2.b;
    }

    @Override
    public final void resumeWith(Object result) {}
}
