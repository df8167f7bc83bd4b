// Stands in for RxJava's Consumer as its missing-error handler implements it.
package functions;

public interface ErrorConsumer<T> {
    void accept(T value) throws Exception;
}
