// Stands in for DivKit's RawJson, renamed: a stored json with its id.
package rawjsonmodel;

import org.json.JSONObject;

public interface RawJson {
    String getId();

    JSONObject getData();
}
