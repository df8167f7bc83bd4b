// Stands in for a renamed library value built from a number (a pager's page offset).
package t;

public final class e_2 {
    public final long value;

    public e_2(long value) {
        this.value = value;
    }
}
