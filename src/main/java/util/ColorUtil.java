package util;

import android.graphics.Color;

/**
 * Colour helpers of the crosshair view.
 */
public final class ColorUtil {

    private ColorUtil() {
    }

    /**
     * An opaque colour from its red, green and blue levels (0 to 255 each).
     */
    public static int rgbToColor(int red, int green, int blue) {
        return Color.rgb(red, green, blue);
    }
}
