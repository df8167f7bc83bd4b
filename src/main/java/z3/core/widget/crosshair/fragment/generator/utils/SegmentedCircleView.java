/*
 * Draws a ring of equal arcs around the view's centre, optionally spinning, with a bitmap clipped
 * to a circle inside it. onDraw passes the canvas to drawSegments, which reads the public fields;
 * every setter calls invalidate so the next frame picks up its change. Rotation comes from an
 * ObjectAnimator that drives rotationAngle through setRotationAngle, and the attach and detach
 * callbacks restart and cancel that animator along with the view's window lifetime.
 */
package z3.core.widget.crosshair.fragment.generator.utils;

import E.j_2;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Keep;

public class SegmentedCircleView extends View {

    /**
     * Image drawn inside the ring; when null, drawSegments uses whatever j_2.a returns for the
     * transparent colour resource.
     */
    public Bitmap circleImageBitmap;
    public Paint segmentPaint;
    /**
     * Only the RGB channels are used; the alpha of every arc comes from segmentLineOpacity.
     */
    public int segmentColor;
    public boolean enableCircleImage;
    public int segmentCount;
    /**
     * Degrees left empty after each arc, counted once per segment.
     */
    public float gapAngle;
    public float segmentLineWidth;
    /**
     * Ring radius in pixels; 0 makes drawSegments replace it with half the view's smaller side,
     * and that value then stays in the field.
     */
    public int circleRadius;

    public boolean rotationAnimationEnabled;
    public float rotationAngle;
    /**
     * Holds whichever animation was started last: the endless spin or the short return to zero.
     */
    public ObjectAnimator animator;
    public boolean rotateImageEnabled;
    public int segmentLineOpacity;

    public boolean segmentRandomColor;

    public SegmentedCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // These defaults equal the offsets the setters add, so setSegmentCount(0),
        // setSegmentLineWidth(0) and setCircleRadius(0) reproduce them.
        enableCircleImage = true;
        segmentCount = 6;
        gapAngle = 0.0f;
        segmentLineWidth = 2;
        circleRadius = 18;
        rotationAnimationEnabled = false;
        rotationAngle = 0.0f;
        rotateImageEnabled = false;
        segmentLineOpacity = 0xFF;
        segmentRandomColor = false;

        // One Paint serves every arc; drawSegments resets its colour, alpha and stroke width per
        // arc.
        segmentPaint = new Paint();
        segmentPaint.setAntiAlias(true);
        segmentPaint.setStyle(Paint.Style.STROKE);
    }

    public SegmentedCircleView(Context context) {
        this(context, null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only while the spin is enabled, so a finished return-to-zero animation is not
        // replayed on reattach.
        if (rotationAnimationEnabled && animator != null) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops the animator from calling setRotationAngle on a view that has left the
        // window.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * The clip is not undone here, so it stays on the canvas unless the caller wraps the call in
     * save and restore.
     */
    public static void clipCircle(Canvas canvas, View targetView, Drawable drawable, int radius) {
        float cx = targetView.getWidth() / 2f;
        float cy = targetView.getHeight() / 2f;

        Path clipPath = new Path();
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.clipPath(clipPath);
        drawable.draw(canvas);
    }

    public final void drawSegments(Canvas canvas, View targetView) {
        float centerX = targetView.getWidth() / 2f;
        float centerY = targetView.getHeight() / 2f;

        if (circleRadius == 0) {
            // On a 100×60 view a radius of 0 becomes 30 and is stored, so later draws keep 30 even
            // if the view is resized.
            circleRadius = (int) (Math.min(targetView.getWidth(), targetView.getHeight()) / 2f);
        }

        float totalGap = gapAngle * segmentCount;

        // With 6 segments and gapAngle 10: (360 − 60) / 6 = 50 degrees per arc, starting at 0, 60,
        // 120 and so on.
        float anglePerSegment = (360 - totalGap) / segmentCount;

        if (rotationAnimationEnabled) {

            // The arc start angles below also add rotationAngle, so while this canvas rotation is
            // active each arc turns by twice rotationAngle in total.
            canvas.save();
            canvas.rotate(rotationAngle, centerX, centerY);
        }

        for (int i = 0; i < segmentCount; i++) {

            float startAngle = i * (anglePerSegment + gapAngle);

            RectF oval = new RectF(
                    centerX - circleRadius,
                    centerY - circleRadius,
                    centerX + circleRadius,
                    centerY + circleRadius
            );

            int color;
            if (segmentRandomColor) {

                // Fixed palette per segment index, fallback for anything beyond it
                switch (i) {
                    case 0:
                        color = Color.RED;
                        break;
                    case 1:
                        color = Color.GREEN;
                        break;
                    case 2:
                        color = Color.BLUE;
                        break;
                    case 3:
                        color = Color.YELLOW;
                        break;
                    case 4:
                        color = Color.MAGENTA;
                        break;
                    case 5:
                        color = Color.CYAN;
                        break;
                    case 6:
                        color = Color.rgb(255, 165, 0);
                        break;
                    case 7:
                        color = Color.rgb(75, 0, 130);
                        break;
                    case 8:
                        color = Color.BLACK;
                        break;
                    case 9:
                        color = Color.WHITE;
                        break;
                    case 10:
                        color = Color.LTGRAY;
                        break;
                    case 11:
                        color = Color.DKGRAY;
                        break;
                    case 12:
                        color = Color.rgb(138, 43, 226);
                        break;
                    case 13:
                        color = Color.rgb(124, 252, 0);
                        break;
                    case 14:
                        color = Color.rgb(210, 105, 30);
                        break;
                    case 15:
                        color = Color.rgb(255, 99, 71);
                        break;
                    case 16:
                        color = Color.rgb(128, 0, 0);
                        break;
                    case 17:
                        color = Color.rgb(0, 128, 128);
                        break;
                    case 18:
                        color = Color.rgb(199, 21, 133);
                        break;
                    case 19:
                        color = Color.rgb(255, 182, 193);
                        break;
                    default:
                        color = Color.rgb(105, 163, 213);
                }
            } else {

                // Rebuilding the colour from RGB drops segmentColor's own alpha, leaving
                // segmentLineOpacity as the only transparency.
                int red = Color.red(segmentColor);
                int green = Color.green(segmentColor);
                int blue = Color.blue(segmentColor);

                color = Color.rgb(red, green, blue);
            }

            segmentPaint.setColor(color);
            // setAlpha has to follow setColor, because setColor replaces the alpha as well.
            segmentPaint.setAlpha(segmentLineOpacity);

            segmentPaint.setStrokeWidth(segmentLineWidth);

            canvas.drawArc(oval, startAngle + rotationAngle, anglePerSegment, false, segmentPaint);
        }

        if (rotationAnimationEnabled) {

            // Restoring drops the ring's rotation, so the image rotation below is decided on its
            // own.
            canvas.restore();
        }

        Drawable drawable;
        if (circleImageBitmap != null) {

            drawable = new BitmapDrawable(getResources(), circleImageBitmap);
        } else {

            drawable = j_2.a(getResources(), android.R.color.transparent, null);
        }

        // Shrinks the image circle to the stroke's inner edge: radius 18 with width 2 gives radius
        // 17 and bounds 34 pixels square.
        int smallerRadius = circleRadius - (int) (segmentLineWidth / 2f);

        int diameter = smallerRadius * 2;

        int left = (targetView.getWidth() / 2) - smallerRadius;
        int top = (targetView.getHeight() / 2) - smallerRadius;
        int right = left + diameter;
        int bottom = top + diameter;

        if (drawable != null) {
            drawable.setBounds(left, top, right, bottom);
        }

        // The image turns with the ring only when both flags are set, and in that case
        // enableCircleImage is not consulted.
        if (rotateImageEnabled && rotationAnimationEnabled) {

            canvas.save();

            canvas.rotate(rotationAngle, targetView.getWidth() / 2f, targetView.getHeight() / 2f);

            clipCircle(canvas, targetView, drawable, smallerRadius);

            canvas.restore();
        } else {
            if (enableCircleImage) {

                clipCircle(canvas, targetView, drawable, smallerRadius);
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawSegments(canvas, this);
    }

    public void setCircleImageBitmap(Bitmap bitmap) {
        this.circleImageBitmap = bitmap;
        invalidate();
    }

    public void setSegmentColor(int color) {
        this.segmentColor = color;
        invalidate();
    }

    public void setEnableCircleImage(boolean enable) {
        enableCircleImage = enable;
        invalidate();
    }

    public void setSegmentCount(int segmentCount) {
        // Stores the argument plus 6: setSegmentCount(2) gives 8 arcs.
        this.segmentCount = segmentCount + 6;
        invalidate();
    }

    public void setGapAngle(float gapAngle) {
        this.gapAngle = gapAngle + 0f;
        invalidate();
    }

    public void setCircleImageBitmap(int enable) {
        invalidate();
    }

    public void setSegmentLineWidth(float width) {
        // Adds 2 pixels: setSegmentLineWidth(3) gives a 5-pixel stroke.
        this.segmentLineWidth = width + 2;
        invalidate();
    }

    public void setCircleRadius(int radius) {
        // Adds 18: setCircleRadius(-18) stores 0, which drawSegments then replaces with half the
        // view's smaller side.
        this.circleRadius = radius + 18;
        invalidate();
    }

    public void setRotationAnimation(boolean enabled) {
        // A repeated call is ignored, so a running spin is not restarted from a new start angle.
        if (this.rotationAnimationEnabled == enabled) return;
        this.rotationAnimationEnabled = enabled;

        if (rotationAnimationEnabled) {
            if (animator != null) {
                animator.cancel();
            }
            // Runs from the current angle to one full turn beyond it, so the ring continues from
            // where it stands; with RESTART the jump from start+360 back to start lands on the
            // same visual position.
            animator = ObjectAnimator.ofFloat(this, "rotationAngle", rotationAngle, rotationAngle + 360);
            animator.setDuration(5000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.start();
        } else {
            animator.cancel();
            clearAnimation();
            // Turns the ring back to 0 over half a second, slowing at the end; storing it in
            // animator lets onDetachedFromWindow cancel it.
            ObjectAnimator reverse = ObjectAnimator.ofFloat(this, "rotationAngle", rotationAngle, 0f);
            reverse.setDuration(500);
            reverse.setInterpolator(new DecelerateInterpolator());
            animator = reverse;
            reverse.start();
            invalidate();
        }
    }

    public void setRotateImageEnabled(boolean enabled) {
        this.rotateImageEnabled = enabled;
        invalidate();
    }

    @Keep
    public void setRotationAngle(float angle) {
        this.rotationAngle = angle;
        invalidate();
    }

    public void setSegmentLineOpacity(int opacity) {

        // Values outside 0–255 are ignored, leaving the previous opacity and skipping the redraw.
        if (opacity >= 0 && opacity <= 255) {
            this.segmentLineOpacity = opacity;
            invalidate();
        }
    }

    public void setSegmentRandomColor(boolean segmentRandomColor) {
        this.segmentRandomColor = segmentRandomColor;
        invalidate();
    }
}
