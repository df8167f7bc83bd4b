// Stands in for glide's Option.CacheKeyUpdater in its renamed shape.
package cache;

import java.security.MessageDigest;

public interface CacheKeyUpdater {
    void updateDigest(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
