package imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.TypedValue;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap helpers: images are stored in the preferences and the database as Base64 PNG text.
 */
public final class AppUpdateManagerHolder {
    private AppUpdateManagerHolder() {
    }

    /** Null when the text is null or no image. */
    public static Bitmap decodeBitmap(String encoded) {
        if (encoded == null) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(encoded, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The bitmap as PNG, in Base64. */
    public static String encodeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Adds the ambient glow: a blurred copy of the shape in the given colour behind it, as wide as
     * the level in pixels. Level 0 leaves the bitmap as it is.
     */
    public static Bitmap processBitmap(Bitmap bitmap, int color, float level) {
        if (bitmap == null || level <= 0.0f) {
            return bitmap;
        }
        Paint blurPaint = new Paint();
        blurPaint.setMaskFilter(new BlurMaskFilter(level, BlurMaskFilter.Blur.NORMAL));
        int[] offset = new int[2];
        Bitmap glow = bitmap.extractAlpha(blurPaint, offset);
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint glowPaint = new Paint();
        glowPaint.setColor(color);
        canvas.drawBitmap(glow, offset[0], offset[1], glowPaint);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        return result;
    }

    /** A drawable without an intrinsic size is drawn at 1 x 1. */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
