// Stands in for a renamed library registry: keeps a list under a key.
package registry;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RegistryStore {
    public final Map<String, List<?>> entries = new HashMap<>();

    public synchronized void store(String key, List<?> values) {
        entries.put(key, values);
    }
}
