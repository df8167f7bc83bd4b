package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import ads.NativeAdLoader;

/**
 * Listener of the custom list's native ad request: a failed load hides the ad slot.
 */
public final class AdListenerImpl extends AdListener {
    public final NativeAdLoader loader;
    public final int kind;

    public AdListenerImpl(NativeAdLoader loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // 8 is View.GONE.
        loader.container.setVisibility(8);
    }
}
