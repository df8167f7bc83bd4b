// Stands in for Crashlytics' BreadcrumbHandler: the core its breadcrumbs are logged through.
package crashreport;

import app.crashes.CrashCore;

public class BreadcrumbLogger {
    public final CrashCore core;

    public BreadcrumbLogger(CrashCore core) {
        this.core = core;
    }
}
