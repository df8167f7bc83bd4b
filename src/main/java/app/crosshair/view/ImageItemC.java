package app.crosshair.view;

import app.R;

/**
 * Background images of the STARS category. The constant's name() is what a crosshair saves as
 * its background.
 */
public enum ImageItemC {
    STARS_1(R.drawable.bg_stars_1),
    STARS_2(R.drawable.bg_stars_2),
    STARS_3(R.drawable.bg_stars_3);

    public final int imageResId;

    ImageItemC(int imageResId) {
        this.imageResId = imageResId;
    }
}
