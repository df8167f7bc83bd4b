// Stands in for a renamed kotlinx-serialization buffer: its elements and their count.
package D7;

public final class A_2 {
    public Object[] e = new Object[8];
    public int c;
}
