// Stands in for Crashlytics' continuation that sends the reports at crash time: its controller.
package crashreport;

import app.crashes.CrashController;

public class ReportSendTask {
    public final CrashController controller;

    public ReportSendTask(CrashController controller) {
        this.controller = controller;
    }
}
