package graphics;

import android.graphics.Bitmap;

public final class BitmapUtils {

    /**
     * A copy of the bitmap at the given size; no bitmap gives none.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return null;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
