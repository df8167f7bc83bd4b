// Stands in for Crashlytics' FirebaseCrashlytics core (renamed).
package app.crashes;

public final class CrashCore {
    public final CrashController controller;

    public CrashCore(CrashController controller) {
        this.controller = controller;
    }
}
