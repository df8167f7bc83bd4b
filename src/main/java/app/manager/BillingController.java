package app.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.ui2.Navigator;
import app.ui2.PendingRecord;
import app.ui2.SnackbarHolder;

/**
 * Queues the top snackbars: one shows at a time, the next one waits, and each is dismissed when
 * its duration runs out unless its timeout is paused.
 */
public final class BillingController {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;
    private static final int SHORT_DURATION_MS = 1500;
    private static final int LONG_DURATION_MS = 2750;
    /** Dismiss event of a snackbar pushed out by the next one. */
    private static final int EVENT_CONSECUTIVE = 4;
    /** Dismiss event of a snackbar whose time ran out. */
    private static final int EVENT_TIMEOUT = 2;

    private static BillingController instance;

    public final Object lock = new Object();
    public final Handler handler;
    /** The record of the snackbar on screen. */
    public Object pending;
    /** The record of the snackbar waiting to show. */
    public Object payload;

    private BillingController() {
        handler = new Handler(Looper.getMainLooper(), (Message message) -> {
            if (message.what != 0) {
                return false;
            }
            handleTimeout((PendingRecord) message.obj);
            return true;
        });
    }

    public static BillingController getInstance() {
        if (instance == null) {
            instance = new BillingController();
        }
        return instance;
    }

    public void show(int duration, SnackbarHolder holder) {
        synchronized (lock) {
            if (isCurrent(holder)) {
                // Already showing: take the new duration and start its timeout again.
                PendingRecord current = (PendingRecord) pending;
                current.duration = duration;
                handler.removeCallbacksAndMessages(current);
                scheduleTimeout(current);
                return;
            }
            if (isNext(holder)) {
                ((PendingRecord) payload).duration = duration;
            } else {
                payload = new PendingRecord(duration, holder);
            }
            if (pending != null && cancel((PendingRecord) pending, EVENT_CONSECUTIVE)) {
                // The current one is leaving; the next one shows once it is gone.
                return;
            }
            pending = null;
            showNext();
        }
    }

    public void dismiss(SnackbarHolder holder, int event) {
        synchronized (lock) {
            if (isCurrent(holder)) {
                cancel((PendingRecord) pending, event);
            } else if (isNext(holder)) {
                cancel((PendingRecord) payload, event);
            }
        }
    }

    /** The snackbar is off screen: the next one, if any, shows. */
    public void onDismissed(SnackbarHolder holder) {
        synchronized (lock) {
            if (isCurrent(holder)) {
                pending = null;
                if (payload != null) {
                    showNext();
                }
            }
        }
    }

    public void pauseTimeout(SnackbarHolder holder) {
        synchronized (lock) {
            if (isCurrent(holder) && !((PendingRecord) pending).paused) {
                ((PendingRecord) pending).paused = true;
                handler.removeCallbacksAndMessages(pending);
            }
        }
    }

    public void restoreTimeout(SnackbarHolder holder) {
        synchronized (lock) {
            if (isCurrent(holder) && ((PendingRecord) pending).paused) {
                ((PendingRecord) pending).paused = false;
                scheduleTimeout((PendingRecord) pending);
            }
        }
    }

    public boolean isCurrent(SnackbarHolder holder) {
        return pending != null && ((PendingRecord) pending).isSnackbar(holder);
    }

    private boolean isNext(SnackbarHolder holder) {
        return payload != null && ((PendingRecord) payload).isSnackbar(holder);
    }

    private void showNext() {
        PendingRecord next = (PendingRecord) payload;
        if (next != null) {
            pending = next;
            payload = null;
            SnackbarHolder holder = next.callbackRef.get();
            if (holder != null) {
                Navigator.handler.sendMessage(Navigator.handler.obtainMessage(0, holder.snackbar));
            } else {
                pending = null;
            }
        }
    }

    private boolean cancel(PendingRecord record, int event) {
        SnackbarHolder holder = record.callbackRef.get();
        if (holder == null) {
            return false;
        }
        handler.removeCallbacksAndMessages(record);
        Navigator.handler.sendMessage(Navigator.handler.obtainMessage(1, event, 0, holder.snackbar));
        return true;
    }

    /** Dismisses the record's snackbar when its duration has passed; an indefinite one stays. */
    public void scheduleTimeout(PendingRecord record) {
        if (record.duration == LENGTH_INDEFINITE) {
            return;
        }
        int duration = LONG_DURATION_MS;
        if (record.duration > 0) {
            duration = record.duration;
        } else if (record.duration == LENGTH_SHORT) {
            duration = SHORT_DURATION_MS;
        }
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(Message.obtain(handler, 0, record), duration);
    }

    private void handleTimeout(PendingRecord record) {
        synchronized (lock) {
            if (pending == record || payload == record) {
                cancel(record, EVENT_TIMEOUT);
            }
        }
    }
}
