// Stands in for the renamed null check DivKit runs on a loaded picture before caching it.
package A3;

import android.graphics.drawable.PictureDrawable;

public final class u0_2 {
    public static PictureDrawable L(PictureDrawable picture) {
        if (picture == null) {
            throw new NullPointerException("picture is null");
        }
        return picture;
    }
}
