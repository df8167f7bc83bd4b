// Stands in for Crashlytics' CrashlyticsController (renamed). No crash session is ever opened
// here, so non-fatal events are not written.
package app.crashes;

import app.reports.ProviderDelegate;

public final class CrashController {
    public ExceptionHandler exceptionHandler;
    public final ProviderDelegate providerDelegate = new ProviderDelegate();

    public String getCurrentSessionId() {
        return null;
    }
}
