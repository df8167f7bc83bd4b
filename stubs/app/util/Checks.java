// Stands in for glide's Preconditions.checkNotNull (renamed).
package app.util;

import com.bumptech.glide.util.Preconditions;

public final class Checks {
    private Checks() {
    }

    public static Object checkNotNull(Object value) {
        return Preconditions.checkNotNull(value);
    }
}
