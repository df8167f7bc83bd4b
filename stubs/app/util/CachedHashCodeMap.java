// Stands in for glide's CachedHashCodeArrayMap in its renamed shape: the map of a load's options
// or transformations, copied from another by copyFrom.
package app.util;

import java.util.HashMap;

public final class CachedHashCodeMap extends HashMap {
    public CachedHashCodeMap(int capacity) {
        super(capacity);
    }

    public void copyFrom(CachedHashCodeMap other) {
        putAll(other);
    }
}
