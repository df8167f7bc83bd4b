// Stands in for a renamed library builder of a registry: the handler registered for each class.
package mapping;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RegistryBuilder {
    public final Map<Class<?>, Object> entries = new LinkedHashMap<>();

    public void register(Class<?> type, Object handler) {
        entries.put(type, handler);
    }
}
