// Stands in for a Yandex Mobile Ads mediation banner internal (renamed). No banner is ever loaded,
// so there is nothing to update.
package com.monetization.ads.mediation.banner;

import android.view.View;

public final class d_2 {

    /** A banner's state. */
    public static final class a_2 {
    }

    public static void b(d_2 banner, View view, a_2 state) {
    }
}
