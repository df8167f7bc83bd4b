/*
 * Immutable holder for one float, compared by value, whose string form reads Fixed(value=...).
 */
package app.units;

public final class FixedValue extends app.compat.ApiLevelHelper {
    public final float value;

    public FixedValue(float f) {
        this.value = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FixedValue)) {
            return false;
        }
        FixedValue fixedValue = (FixedValue) obj;
        // Using Float.compare keeps equals consistent with the floatToIntBits hash: NaN equals
        // NaN, while 0.0 and -0.0 differ.
        return Float.compare(this.value, fixedValue.value) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.value);
    }

    @Override
    public final String toString() {
        return "Fixed(value=" + this.value + ")";
    }
}
