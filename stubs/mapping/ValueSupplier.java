// Stands in for a renamed library supplier of one value.
package mapping;

public interface ValueSupplier<T> {
    T get();
}
