package clicks;

import app.ui2.Navigator;

import holder.CrosshairScreenHolder;

/**
 * Posted when a top snackbar's layout leaves the window while the manager still tracks it: the
 * snackbar is then treated as hidden.
 */
public final class DismissRunnable implements Runnable {
    public final CrosshairScreenHolder holder;
    public final int kind;

    public DismissRunnable(CrosshairScreenHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((Navigator) holder.target).onViewHidden();
    }
}
