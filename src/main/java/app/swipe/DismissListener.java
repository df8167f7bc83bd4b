package app.swipe;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import app.manager.BillingController;
import app.ui2.Navigator;

/**
 * Swipe dismissal of a top snackbar: a swiped-away snackbar is gone at once, and its timeout waits
 * while it is being dragged.
 */
public final class DismissListener implements SwipeDismissBehavior.OnDismissListener {
    public final Navigator snackbar;

    public DismissListener(Navigator navigator) {
        this.snackbar = navigator;
    }

    @Override
    public final void onDismiss(View view) {
        view.setVisibility(View.GONE);
        // Event 0 is a swipe.
        snackbar.dispatchDismiss(0);
    }

    @Override
    public final void onDragStateChanged(int state) {
        // 0 is idle, 1 dragging and 2 settling.
        if (state == 0) {
            BillingController.getInstance().restoreTimeout(snackbar.holder);
        } else {
            BillingController.getInstance().pauseTimeout(snackbar.holder);
        }
    }
}
