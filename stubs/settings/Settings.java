// Stands in for Firebase Crashlytics' Settings: cache expiry, session data, feature flags and on-demand upload limits.
package settings;

import common.Config;

/**
 * Unlike the library's Settings, this keeps no settings version or cache duration.
 */
public class Settings {
    public final long expiresAtMillis;
    public final Object sessionData;
    public final Config featureFlagData;
    public final double onDemandUploadRatePerMinute;
    public final double onDemandBackoffBase;
    public final int onDemandBackoffStepDurationSeconds;

    public Settings(long expiresAtMillis, Object sessionData, Config featureFlagData, double onDemandUploadRatePerMinute,
            double onDemandBackoffBase, int onDemandBackoffStepDurationSeconds) {
        this.expiresAtMillis = expiresAtMillis;
        this.sessionData = sessionData;
        this.featureFlagData = featureFlagData;
        this.onDemandUploadRatePerMinute = onDemandUploadRatePerMinute;
        this.onDemandBackoffBase = onDemandBackoffBase;
        this.onDemandBackoffStepDurationSeconds = onDemandBackoffStepDurationSeconds;
    }
}
