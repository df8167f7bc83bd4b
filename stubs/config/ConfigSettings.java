// Stands in for FirebaseRemoteConfigSettings and its Builder.
package config;

public final class ConfigSettings {
    /** Seconds between network fetches; the SDK's default is 12 hours. */
    public long minimumFetchInterval = 43200L;

    public ConfigSettings() {
    }

    public ConfigSettings(ConfigSettings builder) {
        minimumFetchInterval = builder.minimumFetchInterval;
    }
}
