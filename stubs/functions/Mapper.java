// Stands in for RxJava's Function as the renamed code implements it.
package functions;

public interface Mapper {
    Object apply(Object value) throws Exception;
}
