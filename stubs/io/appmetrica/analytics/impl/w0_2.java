// Stands in for AppMetrica's library adapter activation (renamed). AppMetrica is not active here,
// so an activation does nothing.
package io.appmetrica.analytics.impl;

import android.content.Context;

import io.appmetrica.analytics.AppMetricaLibraryAdapterConfig;

public final class w0_2 {

    public static void a(w0_2 activator, Context context, AppMetricaLibraryAdapterConfig config) {
    }
}
