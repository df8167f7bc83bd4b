// Stands in for a renamed library source of one value.
package source;

public interface DataSource<T> {
    T get();
}
