// Stands in for Firebase remote config's ConfigContainer.Builder, under its renamed name.
package androidx.viewpager2.adapter;

import org.json.JSONException;
import org.json.JSONObject;

import remoteconfig.ConfigSnapshot;

public final class b_2 {
    /** The configs the container is built with. */
    public JSONObject b = new JSONObject();

    /** Like the real build(), it may refuse the configs. */
    public ConfigSnapshot a() throws JSONException {
        return new ConfigSnapshot(b);
    }
}
