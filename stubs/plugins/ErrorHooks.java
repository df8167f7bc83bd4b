// Stands in for RxJava's RxJavaPlugins.onError: an undeliverable error goes to the thread's handler.
package plugins;

public final class ErrorHooks {
    private ErrorHooks() {
    }

    public static void onError(Throwable error) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, error);
        }
    }
}
