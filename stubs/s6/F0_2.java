// Stands in for DivKit's DivAction.MenuItem: the item's text (c), read through a resolver.
package s6;

public class F0_2 {
    public final Text c;

    public F0_2(Text c) {
        this.c = c;
    }

    // Stands in for DivKit's Expression of the item's text.
    public interface Text {
        Object a(Object resolver);
    }
}
