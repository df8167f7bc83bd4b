// Stands in for a renamed library wrapper of an executor.
package executors;

import java.util.concurrent.Executor;

public final class ExecutorHolder implements Executor {
    public final Executor executor;
    public final int kind;

    public ExecutorHolder(Executor executor, int kind) {
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
