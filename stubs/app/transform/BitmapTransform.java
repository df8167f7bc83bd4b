// Stands in for glide's BitmapTransformation (renamed): a change applied to a loaded bitmap.
package app.transform;

import app.imageoptions.ImageTransform;

public abstract class BitmapTransform implements ImageTransform {
}
