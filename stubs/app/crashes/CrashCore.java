// Stands in for Crashlytics' FirebaseCrashlytics core (renamed).
package app.crashes;

public final class CrashCore {
    public final CrashController controller;
    public final long startTime = System.currentTimeMillis();
    public final CrashWorkers workers;

    public CrashCore(CrashController controller) {
        this.controller = controller;
        this.workers = controller.workers;
    }
}
