package actions;

import android.content.Intent;

import app.service.OverlayService;
import z3.activity.base.BaseActivity;

/**
 * A step posted to a handler. Type 5 builds the overlay once the service has its custom
 * crosshair; the activity form reads the overlay permission again after the delay.
 */
public final class PendingAction implements Runnable {
    // The activity form has no type of its own
    private static final int CHECK_OVERLAY_PERMISSION = -1;

    public final Object target;
    public final int type;
    public final Intent data;

    public PendingAction(Object target, int type) {
        this.target = target;
        this.type = type;
        this.data = null;
    }

    public PendingAction(BaseActivity activity, Intent data) {
        this.target = activity;
        this.type = CHECK_OVERLAY_PERMISSION;
        this.data = data;
    }

    @Override
    public void run() {
        if (type == 5) {
            ((OverlayService) target).createOverlay();
        } else {
            BaseActivity activity = (BaseActivity) target;
            if (BaseActivity.canDrawOverlays(activity)) {
                activity.showGrantedState(1);
            } else {
                activity.showDeniedState(1);
            }
        }
    }
}
