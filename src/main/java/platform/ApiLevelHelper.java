package platform;

import android.os.Build;

/**
 * The API level checks of the overlay.
 */
public final class ApiLevelHelper {
    private ApiLevelHelper() {
    }

    /**
     * From O on, the overlay window is TYPE_APPLICATION_OVERLAY and its notification belongs to
     * the foreground service.
     */
    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * On O itself the overlay permission reads as not granted for a moment after the user comes
     * back from the setting, so the check waits.
     */
    public static boolean shouldDelayCheck() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.O;
    }
}
