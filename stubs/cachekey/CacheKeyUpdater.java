// Stands in for glide's Option.CacheKeyUpdater in its renamed, untyped shape.
package cachekey;

import java.security.MessageDigest;

public interface CacheKeyUpdater {
    void update(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
