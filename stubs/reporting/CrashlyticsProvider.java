// Stands in for Firebase Crashlytics (FirebaseCrashlytics.getInstance().recordException): a
// reported exception goes to the log instead of a crash server.
package reporting;

import android.util.Log;

public final class CrashlyticsProvider {
    private static CrashlyticsProvider instance;

    private CrashlyticsProvider() {
    }

    public static synchronized CrashlyticsProvider getInstance() {
        if (instance == null) {
            instance = new CrashlyticsProvider();
        }
        return instance;
    }

    public void report(Throwable throwable) {
        Log.e("FirebaseCrashlytics", "Recorded non-fatal exception", throwable);
    }
}
