/*
 * Contract for types that render themselves as an org.json JSONObject.
 */
package template.core;

import org.json.JSONObject;

public interface JsonSerializable {
    public JSONObject toJson();
}
