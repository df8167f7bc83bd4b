/*
 * A Runnable that captures a crosshair and a flag so that a later run, wherever it is posted,
 * hands both unchanged to MainActivity.startOverlayService; it keeps no other state.
 */
package app.main;

import z3.activity.MainActivity;
import z3.room.model.CustomCrosshair;

/** Starts the overlay service for the crosshair once MainActivity's delay is over. */
public final class DeferredAction implements Runnable {
    public final MainActivity activity;
    /**
     * Passed through as startOverlayService's second argument.
     */
    public final boolean skipNotificationCheck;
    public final CustomCrosshair crosshair;

    public DeferredAction(MainActivity activity, boolean skipNotificationCheck, CustomCrosshair crosshair) {
        this.activity = activity;
        this.skipNotificationCheck = skipNotificationCheck;
        this.crosshair = crosshair;
    }

    @Override
    public void run() {
        activity.startOverlayService(crosshair, skipNotificationCheck);
    }
}
