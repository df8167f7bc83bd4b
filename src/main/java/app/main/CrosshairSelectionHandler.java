package app.main;

import z3.activity.MainActivity;
import z3.room.model.CustomCrosshair;

/**
 * Starts the overlay for a crosshair: the app picker comes first, and picking an app (or none)
 * shows the overlay. A null crosshair stands for the basic crosshair.
 */
public final class CrosshairSelectionHandler implements Action {
    public final MainActivity activity;
    public final CustomCrosshair crosshair;

    public CrosshairSelectionHandler(MainActivity activity, CustomCrosshair crosshair) {
        this.activity = activity;
        this.crosshair = crosshair;
    }

    @Override
    public void perform() {
        if (activity.customCrosshairDialog != null && !activity.isFinishing()) {
            activity.customCrosshairDialog.show(activity.getSupportFragmentManager(), "this");
        } else {
            activity.showOverlay(crosshair, false);
        }
    }
}
