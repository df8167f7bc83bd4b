package com.bumptech.glide;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

/**
 * An app helper kept under the name the code calls it by (not part of Glide).
 */
public class d_2 {

    /** Tints the view's background with a colour as Color.parseColor reads it, e.g. "#212121". */
    public static void E(Context context, View view, String colorName) {
        view.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(colorName)));
    }
}
