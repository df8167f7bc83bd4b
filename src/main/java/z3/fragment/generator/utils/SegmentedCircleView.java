/*
 * Custom view that strokes a ring of equal arcs, separated by gaps, around its centre, and draws a
 * circular image inside the ring, clipped to the ring's inner edge. onDraw hands everything to
 * drawSegments, which reads the public fields. The setters change those fields, several of them
 * adding fixed offsets, and call invalidate to redraw. setRotationAnimation drives rotationAngle
 * through an ObjectAnimator that calls setRotationAngle by name, and the attach and detach
 * callbacks restart and cancel that animator.
 */
package z3.fragment.generator.utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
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
     * setSegmentCount adds 6 to its argument, so passing 0 keeps the default of six segments.
     */
    public int segmentCount;
    public float gapAngle;
    /**
     * setSegmentLineWidth adds 2 to its argument, matching the default stroke width.
     */
    public float segmentLineWidth;
    public int segmentColor;

    /**
     * A value of 0 makes drawSegments fall back to half the smaller side; setCircleRadius adds 18
     * to its argument.
     */
    public int circleRadius;
    public Bitmap circleImageBitmap;
    public boolean enableCircleImage;

    public Paint paint;
    public boolean rotating;
    /**
     * Animated through setRotationAngle. When the ring is not rotating, the value also offsets
     * each arc's start angle.
     */
    public float rotationAngle;

    /**
     * Null until rotation is first enabled through setRotationAnimation.
     */
    public ObjectAnimator rotationAnimator;

    public boolean rotateImageEnabled;
    /**
     * Kept within 0..255 by its setter and applied as the paint alpha for every arc.
     */
    public int segmentLineOpacity;
    /**
     * When true, each segment takes a colour from a fixed table by its index, and indices 20 and
     * above get the default colour.
     */
    public boolean segmentRandomColor;

    /**
     * Same defaults and paint as the two-argument constructor.
     */
    public SegmentedCircleView(Context context) {
        this(context, null);
    }

    public SegmentedCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        enableCircleImage = true;
        segmentCount = 6;
        gapAngle = 0;
        segmentLineWidth = 2;
        circleRadius = 18;
        rotating = false;
        rotationAngle = 0;
        rotateImageEnabled = false;
        segmentLineOpacity = 255;
        segmentRandomColor = false;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Clips the canvas to a circle of imageRadius centred in the view, then draws the drawable
     * within that clip. The clip stays on the canvas until a restore, and the caller must already
     * have set the drawable's bounds.
     */
    public static void drawClippedCircle(Canvas canvas, View view, Drawable drawable, int imageRadius) {
        int viewWidth = view.getWidth();
        int viewHeight = view.getHeight();
        Path clipPath = new Path();
        clipPath.addCircle((float) viewWidth / 2, (float) viewHeight / 2, imageRadius, Path.Direction.CW);
        canvas.clipPath(clipPath);
        drawable.draw(canvas);
    }

    /**
     * Draws the segments and the clipped circle image on the canvas.
     * @param canvas The canvas on which to draw.
     * @param view   The view to draw on.
     */
    public final void drawSegments(Canvas canvas, View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        int center = width / 2;

        // Fall back to half of the smaller side when no radius is set
        if (circleRadius == 0) {
            // The fallback is written back to the field, so it is worked out once; later size
            // changes do not update it.
            circleRadius = Math.min(width, height) / 2;
        }

        // With 6 segments and a gap of 10 degrees, segmentAngle = (360 - 60) / 6 = 50, so the arcs
        // start at 0, 60, 120 and so on, up to 300 degrees.
        float segmentAngle = ((360 - (segmentCount * gapAngle)) / segmentCount);
        int drawableHeight = height;
        // While rotating, the whole canvas turns about the centre instead of each arc being
        // offset. This save pairs with the restore after the loop.
        if (rotating) {
            canvas.save();
            canvas.rotate(rotationAngle, width / 2f, height / 2f);
        }
        for (int i = 0; i < segmentCount; i++) {
            float startAngle = i * (segmentAngle + gapAngle);

            // The ring's bounding box is a square of side 2 * circleRadius centred in the view.
            // For example, a radius of 18 in a 100 x 100 view spans 32 to 68 on both axes.
            RectF oval = new RectF(width / 2f - circleRadius, drawableHeight / 2f - circleRadius, width / 2f + circleRadius, drawableHeight / 2f + circleRadius);

            float sweepAngle = segmentAngle;
            int color;
            if (segmentRandomColor) {
                // Set segment color to a different color for each segment
                switch (i) {
                    case 0:
                        color = 0xFFFF0000; // Red
                        break;
                    case 1:
                        color = 0xFF00FF00; // Green
                        break;
                    case 2:
                        color = 0xFF0000FF; // Blue
                        break;
                    case 3:
                        color = 0xFFFFFF00; // Yellow
                        break;
                    case 4:
                        color = 0xFFFF00FF; // Magenta
                        break;
                    case 5:
                        color = 0xFF00FFFF; // Cyan
                        break;
                    case 6:
                        color = Color.rgb(255, 165, 0); // Orange
                        break;
                    case 7:
                        color = Color.rgb(75, 0, 130); // Indigo
                        break;
                    case 8:
                        color = 0xFF000000; // Black
                        break;
                    case 9:
                        color = 0xFFFFFFFF; // White
                        break;
                    case 10:
                        color = 0xFFCCCCCC; // Light Gray
                        break;
                    case 11:
                        color = 0xFF444444; // Dark Gray
                        break;
                    case 12:
                        color = Color.rgb(138, 43, 226); // Blue Violet
                        break;
                    case 13:
                        color = Color.rgb(124, 252, 0); // Lawn Green
                        break;
                    case 14:
                        color = Color.rgb(210, 105, 30); // Chocolate
                        break;
                    case 15:
                        color = Color.rgb(255, 99, 71); // Tomato
                        break;
                    case 16:
                        color = Color.rgb(128, 0, 0); // Maroon
                        break;
                    case 17:
                        color = Color.rgb(0, 128, 128); // Teal
                        break;
                    case 18:
                        color = Color.rgb(199, 21, 133); // Medium Violet Red
                        break;
                    case 19:
                        color = Color.rgb(255, 182, 193); // Light Pink
                        break;
                    default:
                        color = Color.rgb(105, 163, 213); // Default color
                        break;
                }

            } else
                // Set segment color to the same color for all segments
                color = Color.rgb(Color.red(segmentColor), Color.green(segmentColor), Color.blue(segmentColor));

            // The opacity is set after the colour because setColor also sets the alpha. The else
            // branch drops segmentColor's own alpha for the same reason.
            paint.setColor(color);
            paint.setAlpha(segmentLineOpacity); // Set the segment line opacity
            paint.setStrokeWidth(segmentLineWidth);
            // When not rotating, rotationAngle is added to each start angle, so a still ring shows
            // the angle left by the stop animation. When rotating, the canvas rotation already
            // carries that angle.
            canvas.drawArc(oval, rotating ? startAngle : startAngle + rotationAngle, sweepAngle, false, paint);
        }
        if (rotating) {
            canvas.restore();
        }

        // Draw circle image bitmap
        Drawable drawable;
        // With no bitmap a transparent drawable is used, so the bounds and clip steps below still
        // run.
        if (circleImageBitmap != null)
            drawable = new BitmapDrawable(getResources(), circleImageBitmap);
        else {
            Resources res = getResources();
            drawable = res.getDrawable(android.R.color.transparent, null);
        }
        // The image radius shrinks by half the stroke width, so the image meets the inside of the
        // arcs. With a radius of 18 and a width of 2 it is 17, and the bounds span 34 px.
        int imageRadius = circleRadius - ((int) (segmentLineWidth / 2f));
        int imageLeft = center - imageRadius;
        int imageTop = drawableHeight / 2 - imageRadius;
        int imageRight = imageLeft + 2 * imageRadius;
        int imageBottom = imageTop + 2 * imageRadius;
        if (drawable != null) {
            drawable.setBounds(imageLeft, imageTop, imageRight, imageBottom);
        }
        // The image turns with the ring only when both rotation flags are on; this branch draws
        // the image even if enableCircleImage is false.
        if (rotateImageEnabled && rotating) {
            canvas.save();
            canvas.rotate(rotationAngle, width / 2f, height / 2f);
            drawClippedCircle(canvas, view, drawable, imageRadius);
            canvas.restore();
        } else if (enableCircleImage) {
            drawClippedCircle(canvas, view, drawable, imageRadius);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts a rotation animator that was cancelled on detach, because a cancelled animator
        // no longer reports itself as started.
        if (rotating && rotationAnimator != null && !rotationAnimator.isStarted()) {
            rotationAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here stops the infinitely repeating animator from running while the view is
        // detached.
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawSegments(canvas, this);
    }

    // Methods to set and modify the view properties
    public void setCircleImageBitmap(int resourceId) {
        invalidate();
    }

    public void setCircleImageBitmap(Bitmap bitmap) {
        circleImageBitmap = bitmap;
        invalidate();
    }

    public void setCircleRadius(int radius) {
        // Adds 18 to the argument, so passing 0 gives the default radius of 18.
        circleRadius = radius + 18;
        invalidate();
    }

    public void setEnableCircleImage(boolean enable) {
        enableCircleImage = enable;
        invalidate();
    }

    public void setGapAngle(float angle) {
        gapAngle = angle + 0;
        invalidate();

    }

    public void setRotateImageEnabled(boolean enabled) {
        rotateImageEnabled = enabled;
        invalidate();
    }

    @Keep
    public void setRotationAngle(float angle) {
        this.rotationAngle = angle;
        invalidate();
    }

    /**
     * Does nothing when the state is unchanged. Enabling starts a 5-second full-turn loop from the
     * current angle. Disabling cancels that loop and eases the angle back to 0 over 500 ms.
     */
    public void setRotationAnimation(boolean enabled) {
        if (rotating == enabled) {
            return;
        }
        rotating = enabled;
        if (rotating) {
            float startAngle = rotationAngle;
            rotationAnimator = ObjectAnimator.ofFloat(this, "rotationAngle", startAngle, startAngle + 360f);
            rotationAnimator.setDuration(5000);
            rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
            rotationAnimator.setRepeatMode(ValueAnimator.RESTART);
            rotationAnimator.start();
        } else {
            // Relies on the enabling branch having already created rotationAnimator.
            rotationAnimator.cancel();
            clearAnimation();

            // Once rotating is false, drawSegments adds rotationAngle to each arc's start angle,
            // so animating it to 0 turns the arcs back to their base position.
            ValueAnimator smoothStopAnimator = ObjectAnimator.ofFloat(this, "rotationAngle", rotationAngle, 0);
            smoothStopAnimator.setDuration(500);
            smoothStopAnimator.setInterpolator(new DecelerateInterpolator());
            smoothStopAnimator.start();

            invalidate();
        }
    }

    public void setSegmentColor(int color) {
        segmentColor = color;
        invalidate();
    }

    public void setSegmentCount(int count) {
        // The random-colour table has its own entries only for indices 0 to 19, so counts above 20
        // repeat the default colour.
        this.segmentCount = count + 6;
        invalidate();
    }

    public void setSegmentLineOpacity(int opacity) {
        // Values outside 0..255 are ignored, and the previous opacity is kept.
        if (opacity >= 0 && opacity <= 255) {
            this.segmentLineOpacity = opacity;
            invalidate();
        }
    }

    public void setSegmentLineWidth(float width) {
        // Adds 2 to the argument, so passing 0 gives the default 2 px stroke.
        segmentLineWidth = width + 2;
        invalidate();
    }

    public void setSegmentRandomColor(boolean enable) {
        this.segmentRandomColor = enable;
        invalidate();
    }

}
