package app.main;

import android.content.Intent;

import app.service.exception.OverlayServiceGuideActivity;
import z3.activity.MainActivity;

/**
 * Kind 0 opens the overlay guide on the first start of the overlay; kind 1 shows the interstitial
 * that was loaded while the app was in the background.
 */
public final class MainActivityTask implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public MainActivityTask(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            // The guide is shown once; the flag is the one PermissionActivity's skip button clears.
            activity.prefs.editor.putBoolean("firstLaunch", false).apply();
            activity.startActivity(new Intent(activity, OverlayServiceGuideActivity.class));
        } else if (activity.interstitialManager != null && !activity.prefs.isSubscribed()) {
            activity.interstitialManager.show(activity);
        }
    }
}
