// Stands in for an AppMetrica plugin error reporter (renamed). AppMetrica is not active here, so
// nothing is reported.
package io.appmetrica.analytics.impl;

import io.appmetrica.analytics.plugins.PluginErrorDetails;

public final class D0_2 {

    public static void a(D0_2 reporter, PluginErrorDetails details) {
    }

    public static void a(D0_2 reporter, PluginErrorDetails details, String message) {
    }
}
