// Stands in for the renamed helper that shuts an executor down and waits for it.
package executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class ExecutorCloser {
    private ExecutorCloser() {
    }

    public static void closeExecutor(ExecutorService executor) {
        executor.shutdown();
        try {
            executor.awaitTermination(1L, TimeUnit.DAYS);
        } catch (InterruptedException e) {
            executor.shutdownNow();
            Thread.currentThread().interrupt();
        }
    }
}
