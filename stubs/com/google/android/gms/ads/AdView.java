// Stands in for AdMob's banner AdView (Google Mobile Ads SDK).
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
