package format;

import android.content.Context;
import android.graphics.Color;

import app.R;

/**
 * Labels of the colour rows: the preset name of a colour and its hex code.
 */
public final class ColorUtil {

    private ColorUtil() {
    }

    /**
     * "#RRGGBB" of the colour; alpha is left out.
     */
    public static String hexString(int color) {
        return String.format("#%06X", color & 0xFFFFFF);
    }

    /**
     * The name of the preset with these red, green and blue levels, or "Custom" when no preset has
     * them.
     */
    public static String colorName(int color, Context context) {
        String[] presets = context.getResources().getStringArray(R.array.preset_colors);
        String[] names = context.getResources().getStringArray(R.array.preset_color_names);
        for (int i = 0; i < presets.length && i < names.length; i++) {
            if ((Color.parseColor(presets[i]) & 0xFFFFFF) == (color & 0xFFFFFF)) {
                return names[i];
            }
        }
        return "Custom";
    }
}
