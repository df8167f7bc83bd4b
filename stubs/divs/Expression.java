// Stands in for DivKit's Expression with a constant value.
package divs;

public class Expression {
    public final Object value;

    public Expression(Object value) {
        this.value = value;
    }

    public Object evaluate(Object resolver) {
        return value;
    }
}
