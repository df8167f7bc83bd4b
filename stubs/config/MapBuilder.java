// Stands in for a renamed library builder of a map of entries.
package config;

import java.util.HashMap;

public class MapBuilder {
    public final HashMap<Object, Object> entries = new HashMap<>();
}
