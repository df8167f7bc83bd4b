// Stands in for glide's DiskCacheStrategy (renamed): which loaded data and resources are kept on
// disk; DEFAULT is glide's AUTOMATIC.
package app.accessibility;

public final class CacheStrategy {
    public static final CacheStrategy DEFAULT = new CacheStrategy();
}
