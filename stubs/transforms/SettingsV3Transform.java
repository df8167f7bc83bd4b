// Stands in for Firebase Crashlytics' SettingsV3JsonTransform: reads settings of version 3.
package transforms;

import common.Config;
import org.json.JSONObject;
import settings.Settings;
import settings.SettingsTransform;
import time.TimeProvider;

public final class SettingsV3Transform implements SettingsTransform {
    public final int kind;

    public SettingsV3Transform(int kind) {
        this.kind = kind;
    }

    @Override
    public Settings parse(TimeProvider timeProvider, JSONObject json) {
        long cacheDurationSeconds = json.optInt("cache_duration", 86400);
        JSONObject features = json.optJSONObject("features");
        if (features == null) {
            features = new JSONObject();
        }
        Config flags = new Config(features.optBoolean("collect_reports", true), features.optBoolean("collect_anrs", false),
                features.optBoolean("collect_build_ids", false));
        // The session object is kept as raw JSON, or null when absent; Crashlytics builds its
        // session limits from it.
        JSONObject session = json.optJSONObject("session");
        return new Settings(timeProvider.getCurrentTimeMillis() + cacheDurationSeconds * 1000L, session, flags,
                json.optDouble("on_demand_upload_rate_per_minute", 10.0),
                json.optDouble("on_demand_backoff_base", 1.2),
                json.optInt("on_demand_backoff_step_duration_seconds", 60));
    }
}
