/*
 * Immutable holder for one float, compared by value, whose string form reads Relative(value=...).
 */
package app.units;

public final class RelativeValue extends app.compat.ApiLevelHelper {
    public final float value;

    public RelativeValue(float f) {
        this.value = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeValue)) {
            return false;
        }
        RelativeValue relativeValue = (RelativeValue) obj;
        // Float.compare treats NaN as equal to itself and 0.0 as unequal to -0.0, matching the
        // floatToIntBits hash.
        return Float.compare(this.value, relativeValue.value) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.value);
    }

    @Override
    public final String toString() {
        return "Relative(value=" + this.value + ")";
    }
}
