// Stands in for DivKit's RawJsonRepository, renamed: a cache in front of the raw json store.
package rawjson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rawjsonmodel.RawJson;

public final class RawJsonRepository {
    public final Map<String, RawJson> cache = new HashMap<>();
    public final RawJsonStore store;

    public RawJsonRepository(RawJsonStore store) {
        this.store = store;
    }

    /** The store's failures as the errors a load reports. */
    public static List<?> toErrors(List<?> failures) {
        return new ArrayList<>(failures);
    }
}
