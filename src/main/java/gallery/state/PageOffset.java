/*
 * Pairs a long position with a t.e_2 offset; the one-argument constructor supplies new t.e_2(0).
 */
package gallery.state;

public final class PageOffset {
    public final long position;
    public final t.e_2 offset;

    public PageOffset(long position) {
        this(position, new t.e_2(0));
    }

    public PageOffset(long position, t.e_2 offset) {
        this.position = position;
        this.offset = offset;
    }
}
