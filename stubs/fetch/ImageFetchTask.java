// Stands in for a renamed library task that downloads an image and hands it on.
package fetch;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import imageloading.ImageDelivery;

public class ImageFetchTask implements Runnable {
    public final String url;
    public final boolean sync;
    public final ImageDelivery delivery;

    public ImageFetchTask(String url, boolean sync, ImageDelivery delivery) {
        this.url = url;
        this.sync = sync;
        this.delivery = delivery;
    }

    @Override
    public void run() {
        // A failed download leaves the placeholder in place.
        try (InputStream stream = new URL(url).openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            if (bitmap != null) {
                delivery.deliver(bitmap);
            }
        } catch (IOException e) {
            // nothing to show
        }
    }
}
