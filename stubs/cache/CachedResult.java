// Stands in for a renamed library result kept in a cache.
package cache;

public class CachedResult {
}
