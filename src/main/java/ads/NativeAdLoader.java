package ads;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

import app.CrossHairSettings;

/**
 * The native ad slot of the custom crosshair list: keeps the one loaded ad and the container it
 * is shown in.
 */
public final class NativeAdLoader {
    public final Activity activity;
    public final Context context;
    public final FrameLayout container;
    public final CrossHairSettings settings;
    public NativeAd nativeAd;

    public NativeAdLoader(Activity activity, FrameLayout container) {
        this.activity = activity;
        this.context = activity;
        this.container = container;
        this.settings = CrossHairSettings.getInstance();
    }

    /**
     * Releases the loaded ad and empties the slot.
     */
    public final void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        container.removeAllViews();
    }
}
