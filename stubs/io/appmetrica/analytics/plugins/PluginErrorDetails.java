// Stands in for AppMetrica's PluginErrorDetails.
package io.appmetrica.analytics.plugins;

public final class PluginErrorDetails {
    public final String message;

    public PluginErrorDetails(String message) {
        this.message = message;
    }
}
