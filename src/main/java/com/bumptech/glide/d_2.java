package com.bumptech.glide;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

/**
 * An app helper kept under the name the code calls it by (not part of Glide).
 */
public class d_2 {

    /** DivKit's dp-to-pixel helper under the renamed name: dp as pixels of the display. */
    public static float X(double dp, DisplayMetrics metrics) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, metrics);
    }

    /** Tints the view's background with a colour as Color.parseColor reads it, e.g. "#212121". */
    public static void E(Context context, View view, String colorName) {
        view.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(colorName)));
    }
}
