package app.crosshair.view;

import app.R;

/**
 * Background images of the NATURE category. The constant's name() is what a crosshair saves as
 * its background.
 */
public enum ImageItemB {
    NATURE_1(R.drawable.bg_nature_1),
    NATURE_2(R.drawable.bg_nature_2),
    NATURE_3(R.drawable.bg_nature_3);

    public final int imageResId;

    ImageItemB(int imageResId) {
        this.imageResId = imageResId;
    }
}
