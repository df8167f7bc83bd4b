// Stands in for AppMetrica's AppMetricaLibraryAdapterConfig.
package io.appmetrica.analytics;

public final class AppMetricaLibraryAdapterConfig {
}
