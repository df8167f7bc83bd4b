/*
 * Wraps an int type code, compares by that int, and prints the codes 1 to 4 by name.
 */
package app.units;

import app.enums.EnumUtils;

public final class RelativeType extends app.overlay.OverlayChecker {
    public final int type;

    public RelativeType(int i) {
        com.google.android.gms.internal.ads.c_2.t(i, "type");
        this.type = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeType)) {
            return false;
        }
        // Equality uses only the int code.
        return this.type == ((RelativeType) obj).type;
    }

    @Override
    public final int hashCode() {
        // hashCode passes the same int to EnumUtils.hashOf.
        return EnumUtils.hashOf(this.type);
    }

    @Override
    public final String toString() {
        String str;
        // For example, type 2 gives Relative(type=FARTHEST_CORNER); any code outside 1 to 4 prints
        // as null.
        StringBuilder append = new StringBuilder("Relative(type=");
        if (this.type == 1) {
            str = "NEAREST_CORNER";
        } else if (this.type == 2) {
            str = "FARTHEST_CORNER";
        } else if (this.type == 3) {
            str = "NEAREST_SIDE";
        } else if (this.type == 4) {
            str = "FARTHEST_SIDE";
        } else {
            str = "null";
        }
        return append.append(str).append(')').toString();
    }
}
