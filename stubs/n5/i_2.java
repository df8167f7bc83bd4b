// Stands in for DivKit's binding context of an overflow menu: its owner (a) and its expression resolver (b).
package n5;

import app.remote.h;

public class i_2 {
    public final Object a;
    public final h b;

    public i_2(Object a, h b) {
        this.a = a;
        this.b = b;
    }
}
