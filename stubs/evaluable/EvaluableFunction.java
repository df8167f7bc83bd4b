// Stands in for DivKit's expression Function with its declared arguments.
package evaluable;

import java.util.List;

/**
 * Holds only the declared arguments; DivKit's Function also has a name, a result type and an
 * evaluation.
 */
public class EvaluableFunction {
    public final List<Arg> declaredArgs;

    public EvaluableFunction(List<Arg> declaredArgs) {
        this.declaredArgs = declaredArgs;
    }

    public List<Arg> getDeclaredArgs() {
        return declaredArgs;
    }

    public static final class Arg {
        public final EvaluableType type;

        public Arg(EvaluableType type) {
            this.type = type;
        }

        public EvaluableType getType() {
            return type;
        }
    }
}
