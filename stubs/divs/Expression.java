// Stands in for DivKit's Expression with a constant value, as the visibility of a div's base reads it.
package divs;

import app.remote.h;

public class Expression {
    public final Object value;

    public Expression(Object value) {
        this.value = value;
    }

    public Object evaluate(h resolver) {
        return value;
    }
}
