/*
 * Executor that runs each task immediately on the calling thread; INSTANCE is the shared instance.
 */
package executor;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor
{
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public void execute( Runnable r )
    {
        r.run();
    }
}
