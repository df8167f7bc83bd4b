package adverts;

import com.google.android.gms.ads.AdListener;

/**
 * Banner events: a loaded banner is put into its container, and each click is counted under
 * bannerAdClickCount.
 */
public final class AdListenerImpl extends AdListener {
    public final AdBannerHolder holder;
    public final int kind;

    public AdListenerImpl(AdBannerHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onAdLoaded() {
        // The container is emptied first so it holds only the banner.
        holder.container.removeAllViews();
        holder.container.addView(holder.adView);
    }

    @Override
    public final void onAdClicked() {
        int count = holder.settings.prefs.getInt("bannerAdClickCount", 0);
        holder.settings.editor.putInt("bannerAdClickCount", count + 1).apply();
    }
}
