package app.crosshair.view;

import app.R;

/**
 * Background images of the ELEMENTS category. The constant's name() is what a crosshair saves as
 * its background.
 */
public enum ElementShapeType {
    ELEMENT_1(R.drawable.bg_element_1),
    ELEMENT_2(R.drawable.bg_element_2),
    ELEMENT_3(R.drawable.bg_element_3);

    public final int imageResId;

    ElementShapeType(int imageResId) {
        this.imageResId = imageResId;
    }
}
