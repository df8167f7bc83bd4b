// Stands in for glide's ModelCache: a size-bounded cache of model loader keys.
package loaders;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LoaderCache extends LinkedHashMap<Object, Object> {
    public final long maxSize;

    public LoaderCache(long maxSize) {
        super(16, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        return size() > maxSize;
    }
}
