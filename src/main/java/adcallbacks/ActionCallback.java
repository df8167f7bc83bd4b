package adcallbacks;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.main.Action;
import z3.activity.base.BaseActivity;

/** Runs an action once the interstitial shown before it is closed, or could not be shown. */
public final class ActionCallback extends FullScreenContentCallback {
    public final BaseActivity activity;
    public final Action action;
    public final int kind;

    public ActionCallback(BaseActivity activity, Action action, int kind) {
        this.activity = activity;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The overlay was hidden for the ad.
        activity.sendBroadcast(new Intent("actionShowOverlay").setPackage(activity.getPackageName()));
        action.perform();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        onAdDismissedFullScreenContent();
    }
}
