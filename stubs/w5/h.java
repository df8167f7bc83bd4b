// Stands in for a renamed Kotlin data class of a panel's state (five values) with its copy method.
package w5;

public class h {
    public final boolean a;
    public final int b;
    public final int c;
    public final Object d;
    public final Object e;

    public h(boolean a, int b, int c, Object d, Object e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    // copy$default: each bit set in mask keeps that value of the source instead of the argument.
    public static h a(h source, boolean a, int b, int c, Object d, Object e, int mask) {
        return new h((mask & 1) != 0 ? source.a : a, (mask & 2) != 0 ? source.b : b,
                (mask & 4) != 0 ? source.c : c, (mask & 8) != 0 ? source.d : d,
                (mask & 16) != 0 ? source.e : e);
    }
}
