// Stands in for AppMetrica's activation entry (renamed). AppMetrica is not active here, so an
// activation does nothing.
package io.appmetrica.analytics.impl;

import android.content.Context;

import io.appmetrica.analytics.AppMetricaConfig;

public final class m1_2 {

    public void b(Context context, AppMetricaConfig config) {
    }
}
