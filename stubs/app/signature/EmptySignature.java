// Stands in for glide's EmptySignature (renamed): the signature of a load that has none.
package app.signature;

import app.imageoptions.CacheKey;

public final class EmptySignature implements CacheKey {
    public static final EmptySignature INSTANCE = new EmptySignature();
}
