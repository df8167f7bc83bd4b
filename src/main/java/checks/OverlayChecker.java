package checks;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.PowerManager;

import app.CrossHairSettings;

/** Checks the screens make about the device and the app's state. */
public final class OverlayChecker {

    private OverlayChecker() {
    }

    /** A debuggable build is a test install, which gets Google's public test ad units. */
    public static boolean useTestAds(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** True until the overlay guide was shown or the permission screen was skipped. */
    public static boolean isFirstRun(Context context) {
        return CrossHairSettings.getInstance().prefs.getBoolean("firstLaunch", true);
    }

    /** The core settings (battery optimisation) matter while the system still optimises the app. */
    public static boolean shouldShowCoreSettings(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager != null && !powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    /** True once the system no longer optimises the app's battery use. */
    public static boolean isBatteryOptimizationIgnored(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager != null && powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    public static void check(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
