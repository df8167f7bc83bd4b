// Stands in for a renamed glide object made for a pool.
package common;

public class PoolEntry {
}
