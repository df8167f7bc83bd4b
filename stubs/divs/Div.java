// Stands in for DivKit's Div: the common part (base) of any div.
package divs;

public class Div {
    public final DivBase base;

    public Div(DivBase base) {
        this.base = base;
    }

    public DivBase base() {
        return base;
    }
}
