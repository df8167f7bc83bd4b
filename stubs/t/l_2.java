// Stands in for a renamed library vector: its items and their count.
package t;

public final class l_2 {
    public Object[] c = new Object[16];
    public int d;
}
