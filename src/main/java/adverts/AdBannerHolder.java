package adverts;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import app.CrossHairSettings;

/**
 * The banner of a screen: its view, the container it shows in and the settings that count its
 * clicks.
 */
public final class AdBannerHolder {
    public final Context context;
    public final FrameLayout container;
    public final CrossHairSettings settings;
    public AdView adView;

    public AdBannerHolder(Context context, FrameLayout container) {
        this.context = context;
        this.container = container;
        this.settings = CrossHairSettings.getInstance();
    }
}
