// Stand-in for Firebase Crashlytics' non-fatal reports (FirebaseCrashlytics.getInstance().recordException).
package crash;

import android.util.Log;

public final class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    /** Logs the exception; there is no report server here. */
    public void recordException(Throwable throwable) {
        Log.w("CrashReporter", "Non-fatal exception", throwable);
    }
}
