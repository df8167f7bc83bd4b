// Stands in for Crashlytics' SessionReportingCoordinator (renamed). Reports are not stored here.
package app.reports;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

import app.events.EventMetadata;
import reports.ReportStore;

public final class ProviderDelegate {
    public ReportStore store;

    public void persistEvent(Throwable event, Thread thread, String type, EventMetadata metadata, boolean includeAllThreads) {
    }

    // Nothing is stored, so there is nothing to send.
    public Task<Void> sendReports(Executor executor, String sessionId) {
        return Tasks.forResult(null);
    }
}
