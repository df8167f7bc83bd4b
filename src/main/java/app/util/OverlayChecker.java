package app.util;

import android.content.Context;

import app.CrossHairSettings;

/**
 * Ad checks of the custom crosshair list.
 */
public final class OverlayChecker {

    private OverlayChecker() {
    }

    /**
     * Ads may be served once the remote config turned them on (saved as admobAdServingEnabled).
     */
    public static boolean isAdEligible(Context context) {
        return CrossHairSettings.getInstance().prefs.getBoolean("admobAdServingEnabled", false);
    }

    /**
     * A test install gets the public test ad units.
     */
    public static boolean isTestMode(Context context) {
        return checks.OverlayChecker.useTestAds(context);
    }
}
