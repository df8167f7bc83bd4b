/*
 * Swipe-to-dismiss behavior for the snackbar layout that also holds the controller's timeout while
 * a finger is on the layout. A touch-down inside the layout pauses the timeout, and a release or
 * cancel inside it reschedules the timeout if the snackbar is still current. Event handling then
 * continues as in the parent behavior.
 */
package app.ui2;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.SwipeDismissBehavior;

import app.manager.BillingController;
import app.tsnackbar.TSnackBar$SnackbarLayout;

public final class SwipeBehavior extends SwipeDismissBehavior {
    public final Navigator snackbar;

    public SwipeBehavior(Navigator navigator) {
        this.snackbar = navigator;
    }

    @Override // com.google.android.material.behavior.SwipeDismissBehavior
    public final boolean onInterceptTouchEvent(CoordinatorLayout coordinatorLayout, View view, MotionEvent event) {
        TSnackBar$SnackbarLayout snackbarLayout = (TSnackBar$SnackbarLayout) view;
        // Touches outside the layout's bounds leave the timeout alone but still reach the parent
        // behavior.
        boolean inside = coordinatorLayout.isPointInChildBounds(snackbarLayout, (int) event.getX(), (int) event.getY());
        if (inside) {
            int actionMasked = event.getActionMasked();
            Navigator snackbar = this.snackbar;
            // Action 0 is ACTION_DOWN, and 1 and 3 are ACTION_UP and ACTION_CANCEL; moves change
            // nothing here.
            if (actionMasked != 0) {
                if (actionMasked == 1 || actionMasked == 3) {
                    BillingController controller = BillingController.getInstance();
                    SnackbarHolder holder = snackbar.holder;
                    synchronized (controller.lock) {
                        if (controller.isCurrent(holder)) {
                            controller.scheduleTimeout((PendingRecord) controller.pending);
                        }
                    }
                }
            } else {
                BillingController.getInstance().pauseTimeout(snackbar.holder);
            }
        }
        return super.onInterceptTouchEvent(coordinatorLayout, snackbarLayout, event);
    }

    @Override // com.google.android.material.behavior.SwipeDismissBehavior
    public final boolean canSwipeDismissView(View view) {
        return view instanceof TSnackBar$SnackbarLayout;
    }
}
