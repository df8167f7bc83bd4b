// Stands in for DivKit's stored value store, renamed: repository is where the values are kept,
// and parse reads a value of the type code's kind from its json.
package storedvalues;

import android.graphics.Color;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Lazy;

import rawjson.RawJsonRepository;
import values.StoredValue;

public final class StoredValueSource {
    public final Lazy<RawJsonRepository> repository;

    public StoredValueSource(Lazy<RawJsonRepository> repository) {
        this.repository = repository;
    }

    /** Type codes as PurchaseHandler.typeCode gives them: 1 string to 8 dict. */
    public static StoredValue parse(JSONObject data, int typeCode, String name) throws JSONException {
        switch (typeCode) {
            case 1:
                return new StoredValue(name, data.getString("value"));
            case 2:
                return new StoredValue(name, data.getLong("value"));
            case 3:
                return new StoredValue(name, data.getDouble("value"));
            case 4:
                return new StoredValue(name, data.getBoolean("value"));
            case 5:
                return new StoredValue(name, Color.parseColor(data.getString("value")));
            case 6:
                return new StoredValue(name, Uri.parse(data.getString("value")));
            case 7:
                return new StoredValue(name, data.getJSONArray("value"));
            default:
                return new StoredValue(name, data.getJSONObject("value"));
        }
    }
}
