// Stands in for Crashlytics' continuation that sends the cached reports once collection is
// allowed; no report is ever stored here, so there is none to send.
package continuations;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class SendReportsContinuation implements SuccessContinuation<Object, Object> {
    public final Object owner;

    public SendReportsContinuation(Object owner) {
        this.owner = owner;
    }

    @Override
    public Task<Object> then(Object settings) {
        return Tasks.forResult(null);
    }
}
