package clicks;

import z3.activity.base.PermissionActivity;

/** Kind 20 closes the permission screen once its granted animation has played. */
public final class TouchListener implements Runnable {
    public final PermissionActivity activity;
    public final int kind;

    public TouchListener(PermissionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
