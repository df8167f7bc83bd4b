package interstitial;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import adcallbacks.TouchListener;

/** The one interstitial of the process: loaded by a screen, shown before the next step. */
public final class InterstitialAdHolder {
    private static InterstitialAdHolder instance;

    public InterstitialAd ad;
    /** Set once an ad arrived for the last load. */
    public boolean ready;
    /** An ad is loaded and not yet shown, so no new load is needed. */
    public boolean loaded;
    /** A load is running. */
    public boolean loading;
    public TouchListener adClickListener;
    /** What runs once the shown ad is closed. */
    public FullScreenContentCallback dismissCallback;

    public static synchronized InterstitialAdHolder getInstance() {
        if (instance == null) {
            instance = new InterstitialAdHolder();
        }
        return instance;
    }

    public boolean isReady() {
        return ad != null;
    }

    public void show(Activity activity) {
        InterstitialAd shown = ad;
        if (shown == null) {
            return;
        }
        // An ad is shown once; the next screen loads a new one.
        ad = null;
        loaded = false;
        shown.setFullScreenContentCallback(dismissCallback);
        shown.show(activity);
    }
}
