// Stands in for Crashlytics' background workers: one thread the core's work runs on.
package app.crashes;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CrashWorkers {
    public final ExecutorService common = Executors.newSingleThreadExecutor();
    public final Executor executor = common;
}
