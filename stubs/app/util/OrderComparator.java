// Stands in for Kotlin's compareValues (renamed): compares two values, null first.
package app.util;

import kotlin.comparisons.ComparisonsKt;

public final class OrderComparator {
    private OrderComparator() {
    }

    public static int compare(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
