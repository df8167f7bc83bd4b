// Stands in for Kotlin's Pair in its renamed shape (its two values as public fields).
package app.lazy;

public final class DotType {
    public final Object first;
    public final Object second;

    public DotType(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
