// Stands in for a renamed library callback that posts a loaded image to its view's thread.
package imageloading;

import android.graphics.Bitmap;

import binding.ImageBinder;

public class ImageDelivery {
    public final int kind;
    public final ImageBinder binder;
    public final LoadingImageView view;

    public ImageDelivery(int kind, ImageBinder binder, LoadingImageView view) {
        this.kind = kind;
        this.binder = binder;
        this.view = view;
    }

    public void deliver(Bitmap bitmap) {
        view.post(() -> binder.deliver(bitmap));
    }
}
