// Stands in for Firebase remote config's ConfigContainer: one set of key/value configs.
package remoteconfig;

import androidx.viewpager2.adapter.b_2;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConfigSnapshot {
    public final JSONObject configs;
    // Only the in-app defaults are here: no rollouts, no template from a server.
    public final JSONArray rolloutsMetadata = new JSONArray();
    public final long templateVersion = 0L;

    public ConfigSnapshot(JSONObject configs) {
        this.configs = configs;
    }

    public static b_2 newBuilder() {
        return new b_2();
    }
}
