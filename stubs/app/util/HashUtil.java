// Stands in for glide's Util hash helpers under renamed names and argument order.
package app.util;

import com.bumptech.glide.util.Util;

public final class HashUtil {
    public static final char[] CHARS = "0123456789abcdef".toCharArray();

    private HashUtil() {
    }

    public static int hashInt(int value, int accumulator) {
        return Util.hashCode(value, accumulator);
    }

    public static int hashObject(int accumulator, Object object) {
        return Util.hashCode(object, accumulator);
    }
}
