// Stands in for DivKit's DivBase: a div's visibility and its animators.
package divs;

import java.util.List;

public class DivBase {
    public final Expression visibility;
    public final List<AnimatorSpec> animators;

    public DivBase(Expression visibility, List<AnimatorSpec> animators) {
        this.visibility = visibility;
        this.animators = animators;
    }

    public List<AnimatorSpec> animators() {
        return animators;
    }
}
