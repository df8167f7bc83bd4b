// Stands in for RxJava's Function.
package mapping;

public interface Mapper<T, R> {
    R apply(T value) throws Exception;
}
