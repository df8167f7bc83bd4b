package viewutil;

import android.view.View;

/**
 * Settings for the overlay's views from Android Q on.
 */
public final class ViewHelper {
    private ViewHelper() {
    }

    /** The overlay draws over other apps, so the system's force dark must leave its colours. */
    public static void prepareForQ(View view) {
        view.setForceDarkAllowed(false);
    }
}
