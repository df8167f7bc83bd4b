/*
 * Records the outcome of an interstitial load in the shared holder, whose show() later takes the
 * ad and clears it.
 */
package interstitial;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/** Puts a loaded interstitial into the holder, or leaves it empty when the load failed. */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialAdHolder holder;

    public InterstitialLoadCallback(InterstitialAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        holder.ad = ad;
        holder.loaded = true;
        holder.ready = true;
        // loading is cleared on both outcomes, so the holder no longer reports a running load.
        holder.loading = false;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // ready is left untouched on failure, so it still reflects an earlier successful load.
        holder.ad = null;
        holder.loaded = false;
        holder.loading = false;
    }
}
