package update;

import app.crosshair.view.RingPosition;

/**
 * Helpers of the crosshair view.
 */
public final class AppUpdateManagerHolder {

    private AppUpdateManagerHolder() {
    }

    /**
     * The ring position with this name; a missing or unknown name gives ABOVE, the view's default.
     */
    public static RingPosition toRingPosition(String name) {
        return "BELOW".equals(name) ? RingPosition.BELOW : RingPosition.ABOVE;
    }
}
