// Stands in for androidx.core's CancellationSignal.OnCancelListener, renamed.
package cancellation;

public interface CancelListener {
    void onCancel();
}
