// Stands in for a renamed library object kept in a small pool.
package pool;

public class PooledObject {
}
