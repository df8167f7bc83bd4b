// Stands in for Crashlytics' CrashlyticsUncaughtExceptionHandler (renamed).
package app.crashes;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ExceptionHandler {
    /** Set while an uncaught exception is being handled. */
    public final AtomicBoolean handling = new AtomicBoolean(false);
}
