// Stands in for DivKit's Div2View (renamed): the view of a div and the component it was built
// with.
package app.div;

public final class DivView {
    public final Component div2Component;

    public DivView(Component div2Component) {
        this.div2Component = div2Component;
    }

    /** DivKit's Div2Component: the controller of the view's variables. */
    public static final class Component {
        public final Object divVariableController;

        public Component(Object divVariableController) {
            this.divVariableController = divVariableController;
        }
    }
}
