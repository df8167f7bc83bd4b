// Stands in for okio's checkOffsetAndCount (internal there).
package bounds;

public final class Bounds {
    private Bounds() {
    }

    /**
     * Takes ints where okio takes longs; the checks match.
     */
    public static void checkOffsetAndCount(int size, int offset, int byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }
}
