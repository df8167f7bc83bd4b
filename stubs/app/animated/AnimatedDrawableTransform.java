// Stands in for glide's GifDrawableTransformation (renamed): a bitmap transformation applied to
// each frame of an animated image.
package app.animated;

import app.imageoptions.ImageTransform;
import app.transform.BitmapTransform;

public final class AnimatedDrawableTransform implements ImageTransform {
    public final BitmapTransform wrapped;

    public AnimatedDrawableTransform(BitmapTransform wrapped) {
        this.wrapped = wrapped;
    }
}
