package ads;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import z3.activity.MainActivity;

/** Opens a screen once the interstitial shown before it is closed, or could not be shown. */
public final class IntentCallback extends FullScreenContentCallback {
    public final MainActivity activity;
    public final Intent intent;
    public final int kind;

    public IntentCallback(MainActivity activity, Intent intent, int kind) {
        this.activity = activity;
        this.intent = intent;
        this.kind = kind;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The overlay was hidden for the ad.
        activity.sendBroadcast(new Intent("actionShowOverlay").setPackage(activity.getPackageName()));
        activity.startActivity(intent);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        onAdDismissedFullScreenContent();
    }
}
