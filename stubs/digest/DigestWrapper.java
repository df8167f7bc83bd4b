// Stands in for glide's SafeKeyGenerator.PoolableDigestContainer (private there).
package digest;

import java.security.MessageDigest;

public final class DigestWrapper {
    public final MessageDigest messageDigest;

    public DigestWrapper(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }
}
