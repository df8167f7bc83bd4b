package com.bumptech.glide;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;

/**
 * An app helper kept under the name the code calls it by (not part of Glide).
 */
public class d_2 {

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
