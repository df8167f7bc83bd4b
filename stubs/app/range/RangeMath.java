// Stands in for a renamed library helper: the span of a range of longs, from its first to its
// last value.
package app.range;

public final class RangeMath {
    private RangeMath() {
    }

    public static long span(long[] range) {
        return range[range.length - 1] - range[0];
    }
}
