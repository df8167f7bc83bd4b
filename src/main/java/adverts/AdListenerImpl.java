package adverts;

import com.google.android.gms.ads.AdListener;

/**
 * Ad events. Kind 0 is a screen's banner (target an AdBannerHolder): a loaded banner is put into
 * its container, and each click is counted under bannerAdClickCount. Kind 1 is the crosshair
 * list's native ad (target its NativeAdLoader), whose ad arrives through the native ad callback,
 * so its events change nothing here.
 */
public final class AdListenerImpl extends AdListener {
    public final Object target;
    public final int kind;

    public AdListenerImpl(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onAdLoaded() {
        if (kind == 0) {
            AdBannerHolder holder = (AdBannerHolder) target;
            // The container is emptied first so it holds only the banner.
            holder.container.removeAllViews();
            holder.container.addView(holder.adView);
        }
    }

    @Override
    public final void onAdClicked() {
        if (kind == 0) {
            AdBannerHolder holder = (AdBannerHolder) target;
            int count = holder.settings.prefs.getInt("bannerAdClickCount", 0);
            holder.settings.editor.putInt("bannerAdClickCount", count + 1).apply();
        }
    }
}
