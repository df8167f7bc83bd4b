// Stands in for DivKit's raw json storage as R8 merged it with Firebase's ComponentContainer
// (get). The jsons are kept in memory; operations runs the store's statements.
package rawjson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import opqueue.OperationQueue;
import rawjsonmodel.RawJson;

public final class RawJsonStore {
    public final Map<String, RawJson> rows = new LinkedHashMap<>();
    public final OperationQueue operations = new OperationQueue();
    public final Map<Class<?>, Object> components = new HashMap<>();

    public static Exception wrapError(RawJsonStore store, Exception cause, String message) {
        return new IllegalStateException(message, cause);
    }

    public Object get(Class<?> type) {
        return components.get(type);
    }

    public synchronized List<RawJson> readByIds(Set<String> ids) {
        List<RawJson> found = new ArrayList<>();
        for (String id : ids) {
            RawJson json = rows.get(id);
            if (json != null) {
                found.add(json);
            }
        }
        return found;
    }
}
