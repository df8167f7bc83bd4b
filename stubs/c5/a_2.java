// Stands in for DivKit's cached image, renamed: the loaded picture, where it came from, and how it
// was loaded.
package c5;

import android.graphics.drawable.PictureDrawable;
import android.net.Uri;

public final class a_2 {
    public final PictureDrawable picture;
    public final Uri uri;
    public final int from;

    public a_2(PictureDrawable picture, Uri uri, int from) {
        this.picture = picture;
        this.uri = uri;
        this.from = from;
    }
}
