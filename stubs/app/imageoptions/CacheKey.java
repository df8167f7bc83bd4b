// Stands in for glide's Key (renamed): what a load is cached under.
package app.imageoptions;

public interface CacheKey {
}
