// Stands in for AppMetrica's AppMetricaConfig.
package io.appmetrica.analytics;

public final class AppMetricaConfig {
    public final String apiKey;

    public AppMetricaConfig(String apiKey) {
        this.apiKey = apiKey;
    }
}
