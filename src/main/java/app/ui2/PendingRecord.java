package app.ui2;

import java.lang.ref.WeakReference;

/**
 * One snackbar known to the snackbar manager: the snackbar, how long it shows and whether its
 * timeout is paused.
 */
public final class PendingRecord {
    public final WeakReference<SnackbarHolder> callbackRef;
    public int duration;
    public boolean paused;

    public PendingRecord(int duration, SnackbarHolder holder) {
        this.callbackRef = new WeakReference<>(holder);
        this.duration = duration;
    }

    public boolean isSnackbar(SnackbarHolder holder) {
        return holder != null && callbackRef.get() == holder;
    }
}
