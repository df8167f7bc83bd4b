package com.bumptech.glide;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;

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

    /**
     * Stands in for a renamed library helper of the merged list fragment branch: loads the
     * fragment's list again.
     */
    public static void G(Fragment fragment, LoaderManager.LoaderCallbacks<?> loader) {
        LoaderManager.getInstance(fragment).restartLoader(0, null, (LoaderManager.LoaderCallbacks) loader);
    }
}
