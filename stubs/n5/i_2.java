// Stands in for DivKit's binding context of an overflow menu: its owner (a) and its expression resolver (b).
package n5;

public class i_2 {
    public final Object a;
    public final Object b;

    public i_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
