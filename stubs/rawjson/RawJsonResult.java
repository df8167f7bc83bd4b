// Stands in for DivKit's raw json load result, renamed: the jsons read and the errors met.
package rawjson;

import java.util.Collections;
import java.util.List;

import rawjsonmodel.RawJson;

public final class RawJsonResult {
    public static final RawJsonResult EMPTY = new RawJsonResult(Collections.emptyList(), Collections.emptyList());

    public final List<RawJson> jsons;
    public final List<?> errors;

    public RawJsonResult(List<RawJson> jsons, List<?> errors) {
        this.jsons = jsons;
        this.errors = errors;
    }
}
