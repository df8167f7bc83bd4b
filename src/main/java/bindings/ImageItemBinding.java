package bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Views of one image row: the image and the frame that carries the selection border. The
 * crosshair row also has a delete icon.
 */
public final class ImageItemBinding {
    public final LinearLayout root;
    public final ImageView image;
    public final ImageView deleteIcon;
    public final FrameLayout frame;

    public ImageItemBinding(LinearLayout root, ImageView image, ImageView deleteIcon, FrameLayout frame) {
        this.root = root;
        this.image = image;
        this.deleteIcon = deleteIcon;
        this.frame = frame;
    }

    public ImageItemBinding(LinearLayout root, ImageView image, FrameLayout frame) {
        this(root, image, null, frame);
    }
}
