/*
 * Draws one blurred, semi-transparent filled circle, and can render itself into a bitmap sized by
 * its own width and height fields. The constructor builds the single Paint that onDraw reuses. The
 * three setters change the radius or that Paint and call invalidate, so the next draw shows the
 * change. The caller sets width and height as plain values; they decide both the circle's center
 * and the bitmap size.
 */
package app.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import imaging.AppUpdateManagerHolder;

public final class BlurCircleView extends View {

    public final float baseBlurRadius;
    public final Paint paint;
    public float circleRadius = 20f;
    public float blurMaskRadius;
    public int color = Color.WHITE;
    public int width = 0;
    public int height = 0;

    public BlurCircleView(Context context) {
        super(context);

        // The software layer lets the BlurMaskFilter on the paint render, since
        // hardware-accelerated drawing ignores mask filters on older Android versions.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        baseBlurRadius = AppUpdateManagerHolder.dpToPx(getContext(), 12f);

        blurMaskRadius = baseBlurRadius * 1.5f;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        // setAlpha must follow setColor, because setColor replaces all four ARGB channels and the
        // reverse order would lose the 180 alpha.
        paint.setAlpha(180);
        paint.setMaskFilter(new BlurMaskFilter(blurMaskRadius, BlurMaskFilter.Blur.NORMAL));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public Bitmap getBitmapFromView() {
        // Bitmap.createBitmap throws IllegalArgumentException when width or height is 0, their
        // default, so both fields must be set positive first; draw then runs onDraw into this
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(canvas);
        return bitmap;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both center coordinates use the larger of width and height, and the radius is capped at
        // that half-size: with width 100, height 60 and circleRadius 80, the center is (50, 50)
        // and the radius 50.
        float cx = Math.max(width, height) / 2f;
        float cy = Math.max(width, height) / 2f;
        float radius = Math.min(cx, circleRadius);
        canvas.drawCircle(cx, cy, radius, paint);
    }

    public void setCircleRadius(float radius) {
        // The argument is added to a floor of 20, so setCircleRadius(10) gives 30 and
        // setCircleRadius(0) restores the default.
        this.circleRadius = 20f + radius;
        invalidate();
    }

    public void setBlurMaskRadius(float radius) {
        // A new BlurMaskFilter is built because its radius is fixed at construction; if
        // baseBlurRadius were 36, setBlurMaskRadius(4) would give (36 + 4) × 1.5 = 60.
        blurMaskRadius = (baseBlurRadius + radius) * 1.5f;
        paint.setMaskFilter(new BlurMaskFilter(blurMaskRadius, BlurMaskFilter.Blur.NORMAL));
        invalidate();
    }

    public void setColor(int color) {
        this.color = color;
        // Paint.setColor takes the alpha from this argument, replacing the 180 set in the
        // constructor.
        paint.setColor(color);
        invalidate();
    }

}
