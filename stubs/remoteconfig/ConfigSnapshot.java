// Stands in for Firebase remote config's ConfigContainer: one set of key/value configs.
package remoteconfig;

import androidx.viewpager2.adapter.b_2;

import org.json.JSONObject;

public final class ConfigSnapshot {
    public final JSONObject configs;

    public ConfigSnapshot(JSONObject configs) {
        this.configs = configs;
    }

    public static b_2 newBuilder() {
        return new b_2();
    }
}
