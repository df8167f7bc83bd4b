// Stands in for DivKit's Evaluable expression.
package evaluable;

public interface Evaluable {
    Object eval(Object evaluator) throws Exception;
}
