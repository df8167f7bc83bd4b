// Stands in for Crashlytics' SessionReportingCoordinator (renamed). Reports are not stored here.
package app.reports;

import app.events.EventMetadata;

public final class ProviderDelegate {

    public void persistEvent(Throwable event, Thread thread, String type, EventMetadata metadata, boolean includeAllThreads) {
    }
}
