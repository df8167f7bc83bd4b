// Stands in for Crashlytics' DataCollectionArbiter: the task that completes once sending is allowed.
package services;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class CollectionGate {
    public final TaskCompletionSource<Void> tokenSource = new TaskCompletionSource<>();
}
