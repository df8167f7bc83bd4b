// Stands in for glide's DrawableTransformation (renamed): a bitmap transformation applied to a
// drawable's bitmap.
package app.drawable;

import app.imageoptions.ImageTransform;
import app.transform.BitmapTransform;

public final class DrawableTransform implements ImageTransform {
    public final BitmapTransform wrapped;

    public DrawableTransform(BitmapTransform wrapped) {
        this.wrapped = wrapped;
    }
}
