/*
 * Immutable holder for one float that compares, hashes and prints by that value.
 */
package app.units;

public final class FixedSize extends app.overlay.OverlayChecker {
    public final float value;

    public FixedSize(float f) {
        this.value = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FixedSize)) {
            return false;
        }
        FixedSize fixedSize = (FixedSize) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, matching
        // floatToIntBits in hashCode; new FixedSize(0f) and new FixedSize(-0f) are not equal.
        return Float.compare(this.value, fixedSize.value) == 0;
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
