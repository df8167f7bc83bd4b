// Stands in for glide's ObjectKey (renamed): a signature made from one object.
package app.signature;

import app.imageoptions.CacheKey;

public final class KeySignature implements CacheKey {
}
