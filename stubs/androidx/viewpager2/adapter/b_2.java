// Stands in for Firebase remote config's ConfigContainer.Builder, under its renamed name.
package androidx.viewpager2.adapter;

import org.json.JSONObject;

import remoteconfig.ConfigSnapshot;

public final class b_2 {
    /** The configs the container is built with. */
    public JSONObject b = new JSONObject();

    public ConfigSnapshot a() {
        return new ConfigSnapshot(b);
    }
}
