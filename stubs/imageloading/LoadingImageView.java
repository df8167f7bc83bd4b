// Stands in for a renamed library image view that keeps the task loading its image.
package imageloading;

import android.content.Context;
import android.widget.ImageView;

import java.util.concurrent.Future;

import app.renlador.ImageSlot;

public class LoadingImageView extends ImageView implements ImageSlot {
    public Future<?> loadingTask;

    public LoadingImageView(Context context) {
        super(context);
    }
}
