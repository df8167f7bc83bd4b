// Stands in for Firebase Crashlytics' FeatureFlagData.
package common;

/**
 * Crashlytics feature flags, fixed once constructed.
 */
public class Config {
    public final boolean collectReports;
    public final boolean collectAnrs;
    public final boolean collectBuildIds;

    public Config(boolean collectReports, boolean collectAnrs, boolean collectBuildIds) {
        this.collectReports = collectReports;
        this.collectAnrs = collectAnrs;
        this.collectBuildIds = collectBuildIds;
    }
}
