// Stands in for Crashlytics' CrashlyticsController (renamed). No crash session is ever opened
// here, so non-fatal events are not written.
package app.crashes;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.FilenameFilter;

import app.reports.ProviderDelegate;
import reports.FileCatalog;
import services.CollectionGate;

public final class CrashController {
    /** Files that mark an app exception event. */
    public static final FilenameFilter reportFilter = (dir, name) -> name.startsWith(".ae");

    public ExceptionHandler exceptionHandler;
    public final ProviderDelegate providerDelegate = new ProviderDelegate();
    public FileCatalog cacheFiles;
    public CollectionGate collectionGate;
    public final TaskCompletionSource<Void> reportActionTask = new TaskCompletionSource<>();
    public final CrashWorkers workers = new CrashWorkers();

    public String getCurrentSessionId() {
        return null;
    }

    // No app exception event is ever written here, so there is none to log.
    public static Task<Void> logAppExceptionEvents(CrashController controller) {
        return Tasks.forResult(null);
    }
}
