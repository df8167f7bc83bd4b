/*
 * Draws a configurable crosshair on an Android View: four inner bars, a center dot in one of
 * several shapes, four outer bars that can be turned to a fixed angle or spun by an animator, and
 * a segmented ring painted either below or above everything else. Dozens of public fields hold the
 * settings. Setters store values, keep the per-side Paint objects' color and alpha in step, and
 * call invalidate so that onDraw rebuilds every rectangle and path from those fields.
 * applyCrosshair loads a stored CustomCrosshair through the setters, and createCrosshair reads the
 * getters back into a new one. Outline setters branch on the current OutlineType, so the type has
 * to be set before width, gap, opacity and color, which applyCrosshair does.
 */
package app.crosshair.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import util.ColorUtil;
import update.AppUpdateManagerHolder;
import z3.fragment.generator.utils.SegmentedCircleView;
import z3.room.model.CustomCrosshair;

public final class CrosshairView extends View {
    /**
     * Zero, reused below as the starting value for most color channels, gaps and levels, and as
     * one end of the spin animation's angle range.
     */
    public static final int DEFAULT_OFFSET = 0;

    
    public boolean dotEnabled;
    /**
     * Stroke width input for the outlined dot shapes; onDraw strokes with this plus 2, so the
     * default 2 draws a 4-pixel line.
     */
    public int dotLineWidth;
    /**
     * Alpha handed to every dot paint through Paint.setAlpha; it starts at 0, so the dot is
     * invisible until setDotOpacity or applyCrosshair sets it.
     */
    public int dotOpacity;
    /**
     * Base size for round, star and heart dots. setDotSize keeps it at dotSize + 12, and each
     * shape halves it after adding its own constant.
     */
    public int dotRadius;
    /**
     * Raw size as chosen by the user. The drawn sizes live in dotSquareSize and dotRadius, and
     * onDraw uses this raw value only to shift triangles up and hearts down.
     */
    public int dotSize;
    /**
     * Edge length in pixels of square, triangle and hexagram dots, kept equal to dotSize + 12 by
     * setDotSize.
     */
    public int dotSquareSize;
    public DotType dotType;
    public int centerDotRed;
    public int centerDotGreen;
    public int centerDotBlue;

    
    /**
     * Scratch surface for the outer bars. onDraw allocates a new view-sized bitmap and canvas on
     * every pass while outer lines are on, so the rotation matrix affects only those bars.
     */
    public Canvas offscreenCanvas;
    public Bitmap offscreenBitmap;
    /**
     * Looping animator for the outer-line spin, or null when none runs. startOuterLinesRotation
     * replaces it, and stopOuterLinesRotation cancels and clears it.
     */
    public ValueAnimator rotationAnimator;

    
    /**
     * View midpoint, written by onDraw just before the outer rectangles are built from it; it
     * stays 0 until the first draw.
     */
    public int centerX;
    public int centerY;
    /**
     * Mirror of innerLineLength that onDraw reads. Each inner bar is 35 + this value pixels long,
     * e.g. 45 for the default 10.
     */
    public int crosshairOffset;
    /**
     * Ring radius setting. onDraw hands ringRadius + 20 to the ring view, so the default 20 draws
     * at 40.
     */
    public int ringRadius;
    public RingPosition ringType;
    /**
     * Ring renderer that onDraw rebuilds at the start of every pass, so values set on it between
     * draws do not survive.
     */
    public SegmentedCircleView ringView;
    public int outerLinesLength;
    /**
     * Kept at outerLinesLength - 28 by setOuterLinesLength; the default -28 matches length 0. Each
     * outer bar is 27 + length pixels long.
     */
    public int outerLinesOffset;
    /**
     * Spin speed step. One full turn takes 2000 - 100 * speed milliseconds, so the default 1 gives
     * 1900 ms.
     */
    public int outerLinesRotationSpeed;
    public RotationDirection rotationDirection;

    
    public boolean innerLinesEnabled;
    public boolean innerBottomEnabled;
    public boolean innerLeftEnabled;
    public boolean innerRightEnabled;
    public boolean innerTopEnabled;
    /**
     * Extra spacing between a bar and its single-sided outline. Only setInnerLineOutLinesGapWidth
     * writes it, and only while the type is SINGLE_SIDE.
     */
    public int innerOutlineGap;
    public int innerOutlineOpacity;
    /**
     * Bucket 1, 2 or 3 derived from the single-sided stroke width; onDraw adds it to the gap to
     * grow each outline rectangle.
     */
    public int innerOutlineWidthLevel;
    public boolean innerOutlineEnabled;
    public int innerOutlineBlue;
    public int innerOutlineGreen;
    public int innerOutlineRed;
    /**
     * Last requested outline width, kept across type changes so that setInnerLineOutlineType can
     * reapply it to the paint that becomes active.
     */
    public float innerOutlineStrokeWidth;
    public int ringRed;
    public int ringGreen;
    public int ringBlue;
    public int ringOpacity;
    public float ringThickness;
    public int outerLinesMargin;
    /**
     * True while a spin is meant to run; onDraw then rotates by outerLinesRotationValue instead of
     * the fixed outerLinesRotation.
     */
    public boolean rotationAniEnabled;
    /**
     * Current spin angle in degrees. onDraw reads it, and stopOuterLinesRotation uses it as the
     * start of the ease back to 0.
     */
    public float outerLinesRotationValue;
    public boolean outerLinesEnabled;
    public boolean outerBottomEnabled;
    public boolean outerLeftEnabled;
    public boolean outerRightEnabled;
    public boolean outerTopEnabled;
    public int outerOutlineGap;
    public int outerOutlineOpacity;
    public int outerOutlineWidthLevel;
    public boolean outerOutlineEnabled;
    public int outerOutlineBlue;
    public int outerOutlineGreen;
    public int outerOutlineRed;
    public float outerOutlineStrokeWidth;
    /**
     * Fixed rotation in degrees for the outer bars, used when no spin is enabled.
     */
    public float outerLinesRotation;
    public int outerLinesThickness;
    /**
     * Half the inner bar width. setInnerLinesThickness keeps it at thickness + 5, so thickness 0
     * gives a 10-pixel-wide bar.
     */
    public int innerLinesHalfThickness;
    /**
     * Half the outer bar width, kept at thickness + 10, so the default bar is 20 pixels wide.
     */
    public int outerLinesHalfThickness;
    /**
     * Kept at margin + 105 by setOuterLinesMargin. With margin 0, the near end of each outer bar
     * sits 50 pixels from center.
     */
    public int outerLinesBaseOffset;
    public boolean ringEnabled;
    public int innerLineBlue;
    public int innerLineGreen;
    public int innerLineLength;
    public int innerLineRed;
    public int innerLinesMargin;
    /**
     * Kept at margin + 61 by setInnerLinesMargin, which puts the near end of each inner bar 6 +
     * margin pixels from center.
     */
    public int innerLinesOffset;
    public int innerLinesOpacity;
    public int innerLinesThickness;
    public OutlineType innerOutlineType;
    public int outerLineBlue;
    public int outerLineGreen;
    public int outerLineRed;
    public int outerLinesOpacity;
    public OutlineType outerOutlineType;
    /**
     * Fill paints for the four inner bars, one per side, each holding its own color and alpha; the
     * channel and RGB setters update all four together.
     */
    public final Paint innerBottomPaint;
    public final Paint innerRightPaint;
    public final Paint innerTopPaint;
    public final Paint innerLeftPaint;
    /**
     * Stroke paint drawn over the bar itself for DOUBLE_SIDE outlines; its stroke width is the
     * requested width plus 1.
     */
    public final Paint innerOutlineDoublePaint;
    /**
     * Stroke paint drawn around the grown rectangle for SINGLE_SIDE outlines, before the fill.
     */
    public final Paint innerOutlinePaint;
    public final DotTypeItem dotTypeHelper;
    /**
     * Fill paints for the four outer bars, drawn onto the offscreen canvas rather than straight
     * onto the view.
     */
    public final Paint outerBottomPaint;
    public final Paint outerRightPaint;
    public final Paint outerTopPaint;
    public final Paint outerLeftPaint;
    /**
     * Outer counterparts of the two inner outline paints, with the same single-side and
     * double-side roles.
     */
    public final Paint outerOutlineDoublePaint;
    public final Paint outerOutlinePaint;

    /**
     * Sets defaults that match what the setters would derive from zero inputs: dotSquareSize 12 =
     * 0 + 12, outerLinesOffset -28 = 0 - 28, innerLinesHalfThickness 5 = 0 + 5 and
     * outerLinesHalfThickness 10 = 0 + 10. Dot, ring, outer lines and outlines start off, while
     * the inner lines start on at opacity 255. Passing null attributes to View means no XML
     * attributes are read.
     */
    public CrosshairView(Context context) {        
        super(context, null, 0);
        this.dotType = DotType.SQUARE_FILLED;
        this.ringView = null;
        this.dotLineWidth = 2;
        this.crosshairOffset = DEFAULT_OFFSET;
        this.dotOpacity = 0;
        this.dotRadius = 12;
        this.ringRadius = 20;
        this.outerLinesOffset = -28;
        this.innerLinesEnabled = true;
        this.innerLinesMargin = 6;
        this.innerLinesThickness = DEFAULT_OFFSET;
        this.innerLinesOpacity = 255;
        this.innerLineRed = DEFAULT_OFFSET;
        this.innerLineGreen = DEFAULT_OFFSET;
        this.innerLineBlue = DEFAULT_OFFSET;
        this.innerLineLength = 10;
        // The later assignment wins, so crosshairOffset ends at 10, matching innerLineLength as
        // setInnerLineLength would leave it.
        this.crosshairOffset = this.innerLineLength;
        this.innerOutlineEnabled = false;
        this.innerOutlineType = OutlineType.SINGLE_SIDE;
        float defaultStrokeWidth = 1.0f;
        this.innerOutlineStrokeWidth = defaultStrokeWidth;
        this.innerOutlineRed = DEFAULT_OFFSET;
        this.innerOutlineGreen = DEFAULT_OFFSET;
        this.innerOutlineBlue = DEFAULT_OFFSET;
        this.innerOutlineGap = DEFAULT_OFFSET;
        this.dotEnabled = false;
        this.innerOutlineWidthLevel = DEFAULT_OFFSET;
        this.centerDotRed = DEFAULT_OFFSET;
        this.centerDotGreen = DEFAULT_OFFSET;
        this.centerDotBlue = DEFAULT_OFFSET;
        this.outerOutlineWidthLevel = DEFAULT_OFFSET;
        this.outerOutlineGap = DEFAULT_OFFSET;
        this.ringEnabled = false;
        this.ringRed = DEFAULT_OFFSET;
        this.ringGreen = DEFAULT_OFFSET;
        this.ringBlue = DEFAULT_OFFSET;
        this.ringType = RingPosition.ABOVE;
        this.outerLinesEnabled = false;
        this.outerLineRed = DEFAULT_OFFSET;
        this.outerLineGreen = DEFAULT_OFFSET;
        this.outerLineBlue = DEFAULT_OFFSET;
        this.outerLinesRotation = 0.0f;
        this.outerLinesRotationSpeed = 1;
        this.rotationDirection = RotationDirection.RIGHT_SIDE;
        this.outerOutlineEnabled = false;
        this.outerOutlineType = OutlineType.SINGLE_SIDE;
        this.outerOutlineStrokeWidth = defaultStrokeWidth;
        this.outerOutlineRed = DEFAULT_OFFSET;
        this.outerOutlineGreen = DEFAULT_OFFSET;
        this.outerOutlineBlue = DEFAULT_OFFSET;
        this.centerDotGreen = DEFAULT_OFFSET;
        this.innerLinesOffset = 61;
        this.innerLinesHalfThickness = 5;
        this.outerLinesBaseOffset = 105;
        this.outerLinesHalfThickness = 10;
        this.dotSquareSize = 12;
        this.innerTopEnabled = true;
        this.innerBottomEnabled = true;
        this.innerLeftEnabled = true;
        this.innerRightEnabled = true;
        this.outerTopEnabled = true;
        this.outerBottomEnabled = true;
        this.outerLeftEnabled = true;
        this.outerRightEnabled = true;
        // Color -1 is opaque white in ARGB. Each fill paint is its own instance, so an alpha
        // change on one side does not leak to another.
        this.innerBottomPaint = new Paint();
        this.innerBottomPaint.setColor(-1);
        Paint.Style fillStyle = Paint.Style.FILL;
        this.innerBottomPaint.setStyle(fillStyle);
        Paint paint = new Paint();
        this.innerRightPaint = paint;
        paint.setColor(-1);
        paint.setStyle(fillStyle);
        this.innerTopPaint = new Paint();
        this.innerTopPaint.setColor(-1);
        this.innerTopPaint.setStyle(fillStyle);
        this.innerLeftPaint = new Paint();
        this.innerLeftPaint.setColor(-1);
        this.innerLeftPaint.setStyle(fillStyle);
        this.innerOutlineDoublePaint = new Paint();
        // -16777216 is 0xFF000000, opaque black, the starting outline color; both outline paints
        // also start as strokes of width 1.
        this.innerOutlineDoublePaint.setColor(-16777216);
        Paint.Style strokeStyle = Paint.Style.STROKE;
        this.innerOutlineDoublePaint.setStyle(strokeStyle);
        this.innerOutlineDoublePaint.setStrokeWidth(defaultStrokeWidth);
        this.innerOutlinePaint = new Paint();
        this.innerOutlinePaint.setColor(-16777216);
        this.innerOutlinePaint.setStyle(strokeStyle);
        this.dotTypeHelper = new DotTypeItem();
        this.outerBottomPaint = new Paint();
        this.outerBottomPaint.setColor(-1);
        this.outerBottomPaint.setStyle(fillStyle);
        this.outerRightPaint = new Paint();
        this.outerRightPaint.setColor(-1);
        this.outerRightPaint.setStyle(fillStyle);
        this.outerTopPaint = new Paint();
        this.outerTopPaint.setColor(-1);
        this.outerTopPaint.setStyle(fillStyle);
        this.outerLeftPaint = new Paint();
        this.outerLeftPaint.setColor(-1);
        this.outerLeftPaint.setStyle(fillStyle);
        this.outerOutlineDoublePaint = new Paint();
        this.outerOutlineDoublePaint.setColor(-16777216);
        this.outerOutlineDoublePaint.setStyle(strokeStyle);
        this.outerOutlineDoublePaint.setStrokeWidth(defaultStrokeWidth);
        this.outerOutlinePaint = new Paint();
        this.outerOutlinePaint.setColor(-16777216);
        this.outerOutlinePaint.setStyle(strokeStyle);
    }

    /**
     * Pushes a saved crosshair through the public setters, so each value updates its paints and
     * derived geometry exactly as a UI change would. Every setter calls invalidate, and the view
     * redraws on a later frame. The string fields read with equals must be non-null, or
     * NullPointerException is thrown.
     */
    public final void applyCrosshair(CustomCrosshair customCrosshair) {
        setEnableInnerLines(customCrosshair.innerLinesEnabled);
        setEnableInnerLineTopRect(customCrosshair.innerLineTopEnabled);
        setEnableInnerLineBottomRect(customCrosshair.innerLineBottomEnabled);
        setEnableInnerLineLeftRect(customCrosshair.innerLineLeftEnabled);
        setEnableInnerLineRightRect(customCrosshair.innerLineRightEnabled);
        setInnerLineLength(customCrosshair.innerLineLength);
        setInnerLinesThickness(customCrosshair.innerLineThickness);
        setInnerLinesMargin(customCrosshair.innerLineGap);
        setInnerLinesOpacity(customCrosshair.innerLineOpacity);
        setInnerLinesRGBColor(customCrosshair.innerLineColor);
        setEnableInnerLineOutline(customCrosshair.innerLineOutlineEnabled);
        // Any value other than the exact text SINGLE_SIDE maps to DOUBLE_SIDE, lowercase included.
        // The type is set before width, gap, opacity and color because those setters write only
        // the paint of the current type.
        setInnerLineOutlineType(customCrosshair.innerLineOutlineType.equals("SINGLE_SIDE") ? OutlineType.SINGLE_SIDE : OutlineType.DOUBLE_SIDE);
        setInnerLineOutlineStrokeWidth(customCrosshair.innerLineOutlineWidth);
        setInnerLineOutLinesGapWidth(customCrosshair.innerLineOutlineGapWidth);
        setInnerLineOutlineOpacity(customCrosshair.innerLineOutlineOpacity);
        setInnerLinesOutLinesRGBColor(customCrosshair.innerLineOutlineColor);
        setEnableCenterDot(customCrosshair.dotEnabled);
        // DotTypeItem.fromName converts the stored name back, the reverse of the
        // getDotType().name() that createCrosshair saves.
        setDotType(DotTypeItem.fromName(customCrosshair.dotType));
        setDotSize(customCrosshair.dotSize);
        setDotLineWidth(customCrosshair.dotLineWidth);
        setDotOpacity(customCrosshair.dotOpacity);
        setCenterDotRGB(customCrosshair.dotColor);
        setEnableRing(customCrosshair.ringEnabled);
        // The stored ring name goes through AppUpdateManagerHolder.toRingPosition, the same
        // conversion onDraw applies before comparing positions.
        setRingType(AppUpdateManagerHolder.toRingPosition(customCrosshair.ringType));
        setRingRadius(customCrosshair.ringRadius);
        setRingThickness(customCrosshair.ringThickness);
        setRingOpacity(customCrosshair.ringOpacity);
        setRingRGB(customCrosshair.ringColor);
        setEnableOuterLines(customCrosshair.outerLinesEnabled);
        setEnableOuterLineTopRect(customCrosshair.outerLineTopEnabled);
        setEnableOuterLineBottomRect(customCrosshair.outerLineBottomEnabled);
        setEnableOuterLineLeftRect(customCrosshair.outerLineLeftEnabled);
        setEnableOuterLineRightRect(customCrosshair.outerLineRightEnabled);
        setOuterLinesLength(customCrosshair.outerLinesLength);
        setOuterLinesThickness(customCrosshair.outerLineThickness);
        setOuterLinesMargin(customCrosshair.outerLineGap);
        setOuterLinesRotation(customCrosshair.outerLineRotation);
        setOuterLinesOpacity(customCrosshair.outerLineOpacity);
        // Starts or stops the spin before the direction is read. The direction setter below
        // restarts a running spin, so the start and end angles end up matching the loaded
        // direction.
        startOuterLinesRotation(customCrosshair.outerLinesRotationAniSpeed, customCrosshair.isOuterLinesRotationAniEnabled);
        String direction = customCrosshair.outerLinesRotationAniDirection;
        RotationDirection rotationDirection = RotationDirection.RIGHT_SIDE;
        // Null, empty or unknown direction text falls back to RIGHT_SIDE, so a record without a
        // direction animates from 0 toward 360.
        if (direction != null && !direction.isEmpty()) {
            if (direction.equals("LEFT_SIDE")) {
                rotationDirection = RotationDirection.LEFT_SIDE;
            } else if (direction.equals("RIGHT_SIDE")) {
                rotationDirection = RotationDirection.RIGHT_SIDE;
            }
        }
        setOuterLinesRotationAniDirection(rotationDirection);
        // Setting the speed again only retimes an animator that is already running; it never
        // starts one.
        setOuterLinesRotationAniSpeed(customCrosshair.outerLinesRotationAniSpeed);
        setOuterLinesRGBColor(customCrosshair.outerLineColor);
        setEnableOuterLineOutline(customCrosshair.outerLineOutlineEnabled);
        setOuterLineOutlineType(customCrosshair.outerLineOutlineType.equals("SINGLE_SIDE") ? OutlineType.SINGLE_SIDE : OutlineType.DOUBLE_SIDE);
        setOuterLineOutlineStrokeWidth(customCrosshair.outerLineOutlineWidth);
        setOuterLineOutLinesGapWidth(customCrosshair.outerLineOutlineGapWidth);
        setOuterLineOutlineOpacity(customCrosshair.outerLineOutlineOpacity);
        setOuterLineOutLinesRGBColor(customCrosshair.outerLineOutlineColor);
    }

    /**
     * Builds a storable snapshot from the current getters, the inverse of applyCrosshair. name, bg
     * and bitmap are stored exactly as passed, and enums are saved by name() so applyCrosshair can
     * parse them back. Width and height are the laid-out size, which is 0 if the view has not been
     * measured yet.
     */
    public final CustomCrosshair createCrosshair(String name, String bg, String bitmap) {
        CustomCrosshair customCrosshair = new CustomCrosshair();
        customCrosshair.name = name;
        customCrosshair.bg = bg;
        customCrosshair.bitmap = bitmap;
        customCrosshair.height = getHeight();
        customCrosshair.width = getWidth();
        customCrosshair.innerLinesEnabled = getEnableInnerLines();
        customCrosshair.innerLineTopEnabled = getEnableInnerLinesTopRect();
        customCrosshair.innerLineBottomEnabled = getEnableInnerLineBottomRect();
        customCrosshair.innerLineLeftEnabled = getEnableInnerLineLeftRect();
        customCrosshair.innerLineRightEnabled = getEnableInnerLineRightRect();
        customCrosshair.innerLineLength = getInnerLineLength();
        customCrosshair.innerLineThickness = getInnerLinesThickness();
        customCrosshair.innerLineGap = getInnerLinesMargin();
        customCrosshair.innerLineOpacity = getInnerLinesOpacity();
        customCrosshair.innerLineColor = getInnerLinesRGBColor();
        customCrosshair.innerLineOutlineEnabled = getInnerLinesEnableOutline();
        customCrosshair.innerLineOutlineType = getInnerLinesOutlineType().name();
        // Outline width is capped at 5.0 on save, the top of the width-level bands. A width of 7.0
        // is saved as 5.0 and comes back as level 3.
        customCrosshair.innerLineOutlineWidth = Math.min(getInnerLinesOutlineStrokeWidth(), 5.0f);
        customCrosshair.innerLineOutlineGapWidth = getInnerLinesOutLinesGapWidth();
        customCrosshair.innerLineOutlineOpacity = getInnerLinesOutlineOpacity();
        customCrosshair.innerLineOutlineColor = getInnerLinesOutLinesRGB();
        customCrosshair.dotEnabled = getDotEnabled();
        customCrosshair.dotType = getDotType().name();
        customCrosshair.dotSize = getDotSize();
        customCrosshair.dotLineWidth = getDotLineWidth();
        customCrosshair.dotOpacity = getDotOpacity();
        customCrosshair.dotColor = getCenterDotRGB();
        customCrosshair.ringEnabled = getEnableRing();
        customCrosshair.ringType = getRingType().name();
        customCrosshair.ringRadius = getRingRadius();
        customCrosshair.ringThickness = getRingThickness();
        customCrosshair.ringOpacity = getRingOpacity();
        customCrosshair.ringColor = getRingRGB();
        customCrosshair.outerLinesEnabled = getEnableOuterLines();
        customCrosshair.outerLineTopEnabled = getEnableOuterLinesTopRect();
        customCrosshair.outerLineBottomEnabled = getEnableOuterLineBottomRect();
        customCrosshair.outerLineLeftEnabled = getEnableOuterLineLeftRect();
        customCrosshair.outerLineRightEnabled = getEnableOuterLineRightRect();
        customCrosshair.outerLinesLength = getOuterLinesLength();
        customCrosshair.outerLineThickness = getOuterLinesThickness();
        customCrosshair.outerLineGap = getOuterLinesMargin();
        customCrosshair.outerLineRotation = getOuterLinesRotation();
        customCrosshair.outerLineOpacity = getOuterLinesOpacity();
        customCrosshair.isOuterLinesRotationAniEnabled = getOuterLinesRotationAniEnabled();
        // Saved as the constant name, which the LEFT_SIDE / RIGHT_SIDE comparison in
        // applyCrosshair reads.
        customCrosshair.outerLinesRotationAniDirection = getOuterLinesRotationAniDirection().name();
        customCrosshair.outerLinesRotationAniValue = getOuterLinesRotationAniValue();
        customCrosshair.outerLinesRotationAniSpeed = getOuterLinesRotationAniSpeed();
        customCrosshair.outerLineColor = getOuterLinesRGB();
        customCrosshair.outerLineOutlineEnabled = getEnableOuterLinesOutline();
        customCrosshair.outerLineOutlineType = getOuterLinesOutlineType().name();
        customCrosshair.outerLineOutlineWidth = Math.min(getOuterLinesOutlineStrokeWidth(), 5.0f);
        customCrosshair.outerLineOutlineGapWidth = getOuterLinesOutLinesGapWidth();
        customCrosshair.outerLineOutlineOpacity = getOuterLinesOutlineOpacity();
        customCrosshair.outerLineOutlineColor = getOuterLinesOutLinesRGB();
        return customCrosshair;
    }

    /**
     * Replaces any spin with a fresh looping ValueAnimator, or winds the spin down when enabled is
     * false. One cycle covers a full 360 degrees, and each update goes to a ControlClickListener
     * built with this view and 0.
     */
    public final void startOuterLinesRotation(int speed, boolean enabled) {
        // stop runs before the flag is cleared, because stopOuterLinesRotation returns early
        // unless rotationAniEnabled is still true.
        if (!enabled) {
            stopOuterLinesRotation();
        }
        this.rotationAniEnabled = enabled;
        if (enabled) {
            // Cancelling the previous animator first means only the newest one keeps running when
            // start is called repeatedly, e.g. by the direction setter.
            ValueAnimator valueAnimator = this.rotationAnimator;
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
            // RIGHT_SIDE animates 0 to 360. Any other direction, LEFT_SIDE or null, animates 360
            // to 0.
            float startAngle = this.rotationDirection == RotationDirection.RIGHT_SIDE ? DEFAULT_OFFSET : 360.0f;
            float endAngle = this.rotationDirection == RotationDirection.RIGHT_SIDE ? 360.0f : DEFAULT_OFFSET;
            // Speed 5 gives 1500 ms per turn and 19 gives 100 ms. Speed 20 gives 0, and anything
            // above 20 gives a negative duration, which ValueAnimator.setDuration rejects with
            // IllegalArgumentException.
            int duration = 2000 - (speed * 100);
            ValueAnimator animator = ValueAnimator.ofFloat(startAngle, endAngle);
            this.rotationAnimator = animator;
            animator.setDuration(duration);
            // -1 is ValueAnimator.INFINITE. The linear interpolator keeps the angle changing at a
            // constant rate, so each repeat joins the last without easing.
            this.rotationAnimator.setRepeatCount(-1);
            this.rotationAnimator.setInterpolator(new LinearInterpolator());
            this.rotationAnimator.addUpdateListener(new ControlClickListener(this, 0));
            this.rotationAnimator.start();
        }
    }

    /**
     * Cancels the spin and clears the animator and the flag. It then runs a separate 500 ms
     * decelerating animator from the current angle back to 0, whose updates go to a
     * ControlClickListener built with mode 1. No field keeps a reference to that reset animator.
     */
    public final void stopOuterLinesRotation() {
        ValueAnimator valueAnimator = this.rotationAnimator;
        // Does nothing if no spin exists or the flag is already off, so a second stop in a row
        // starts no second reset.
        if (valueAnimator == null || !this.rotationAniEnabled) {
            return;
        }
        valueAnimator.cancel();
        this.rotationAnimator = null;
        this.rotationAniEnabled = false;
        ValueAnimator resetAnimator = ValueAnimator.ofFloat(this.outerLinesRotationValue, DEFAULT_OFFSET);
        resetAnimator.setDuration(500);
        resetAnimator.setInterpolator(new DecelerateInterpolator());
        resetAnimator.addUpdateListener(new ControlClickListener(this, 1));
        resetAnimator.start();
    }

    /**
     * Renders the whole view through draw into a new ARGB_8888 bitmap of the current size.
     * Bitmap.createBitmap throws IllegalArgumentException while the view is 0 wide or high. Each
     * call logs the size at error level.
     */
    public Bitmap getBitmapFromView() {
        Bitmap createdBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(createdBitmap));
        Log.e("width", String.valueOf(getWidth()));
        Log.e("height", String.valueOf(getHeight()));
        return createdBitmap;
    }

    /**
     * Packs the three dot channels with ColorUtil.rgbToColor. Every dot shape in onDraw takes its
     * color from here and sets alpha separately from dotOpacity.
     */
    public int getCenterDotRGB() {
        return ColorUtil.rgbToColor(this.centerDotRed, this.centerDotGreen, this.centerDotBlue);
    }

    public boolean getDotEnabled() {
        return dotEnabled;
    }

    public int getDotLineWidth() {
        return this.dotLineWidth;
    }

    public int getDotOpacity() {
        return this.dotOpacity;
    }

    public int getDotSize() {
        return this.dotSize;
    }

    public DotType getDotType() {
        return this.dotType;
    }

    public boolean getEnableInnerLineBottomRect() {
        return this.innerBottomEnabled;
    }

    public boolean getEnableInnerLineLeftRect() {
        return this.innerLeftEnabled;
    }

    public boolean getEnableInnerLineRightRect() {
        return this.innerRightEnabled;
    }

    public boolean getEnableInnerLines() {
        return this.innerLinesEnabled;
    }

    public boolean getEnableInnerLinesTopRect() {
        return this.innerTopEnabled;
    }

    public boolean getEnableOuterLineBottomRect() {
        return this.outerBottomEnabled;
    }

    public boolean getEnableOuterLineLeftRect() {
        return this.outerLeftEnabled;
    }

    public boolean getEnableOuterLineRightRect() {
        return this.outerRightEnabled;
    }

    public boolean getEnableOuterLines() {
        return outerLinesEnabled;
    }

    public boolean getEnableOuterLinesOutline() {
        return this.outerOutlineEnabled;
    }

    public boolean getEnableOuterLinesTopRect() {
        return this.outerTopEnabled;
    }

    public boolean getEnableRing() {
        return this.ringEnabled;
    }

    public int getInnerLineLength() {
        return this.innerLineLength;
    }

    public boolean getInnerLinesEnableOutline() {
        return innerOutlineEnabled;
    }

    public int getInnerLinesMargin() {
        return this.innerLinesMargin;
    }

    public int getInnerLinesOpacity() {
        return this.innerLinesOpacity;
    }

    public int getInnerLinesOutLinesGapWidth() {
        return this.innerOutlineGap;
    }

    public int getInnerLinesOutLinesRGB() {
        // Color.rgb yields an opaque color, so the outline opacity has to be read separately
        // through getInnerLinesOutlineOpacity.
        return Color.rgb(this.innerOutlineRed, this.innerOutlineGreen, this.innerOutlineBlue);
    }

    public int getInnerLinesOutlineOpacity() {
        return this.innerOutlineOpacity;
    }

    public float getInnerLinesOutlineStrokeWidth() {
        return this.innerOutlineStrokeWidth;
    }

    public OutlineType getInnerLinesOutlineType() {
        return this.innerOutlineType;
    }

    public int getInnerLinesRGBColor() {
        return Color.rgb(this.innerLineRed, this.innerLineGreen, this.innerLineBlue);
    }

    public int getInnerLinesThickness() {
        return this.innerLinesThickness;
    }

    public int getOuterLinesLength() {
        return this.outerLinesLength;
    }

    public int getOuterLinesMargin() {
        return this.outerLinesMargin;
    }

    public int getOuterLinesOpacity() {
        return this.outerLinesOpacity;
    }

    public int getOuterLinesOutLinesGapWidth() {
        return this.outerOutlineGap;
    }

    public int getOuterLinesOutLinesRGB() {
        return Color.rgb(this.outerOutlineRed, this.outerOutlineGreen, this.outerOutlineBlue);
    }

    public int getOuterLinesOutlineOpacity() {
        return this.outerOutlineOpacity;
    }

    public float getOuterLinesOutlineStrokeWidth() {
        return this.outerOutlineStrokeWidth;
    }

    public OutlineType getOuterLinesOutlineType() {
        return this.outerOutlineType;
    }

    public int getOuterLinesRGB() {
        return Color.rgb(this.outerLineRed, this.outerLineGreen, this.outerLineBlue);
    }

    public float getOuterLinesRotation() {
        return this.outerLinesRotation;
    }

    public RotationDirection getOuterLinesRotationAniDirection() {
        return this.rotationDirection;
    }

    public boolean getOuterLinesRotationAniEnabled() {
        return this.rotationAniEnabled;
    }

    public int getOuterLinesRotationAniSpeed() {
        return this.outerLinesRotationSpeed;
    }

    public float getOuterLinesRotationAniValue() {
        return this.outerLinesRotationValue;
    }

    public int getOuterLinesThickness() {
        return this.outerLinesThickness;
    }

    public int getRingOpacity() {
        return this.ringOpacity;
    }

    public int getRingRGB() {
        return ColorUtil.rgbToColor(this.ringRed, this.ringGreen, this.ringBlue);
    }

    public int getRingRadius() {
        return this.ringRadius;
    }

    public float getRingThickness() {
        return this.ringThickness;
    }

    public RingPosition getRingType() {
        return this.ringType;
    }

    /**
     * Reports the layout-params height, not the measured height, and throws while the view has no
     * layout params.
     */
    public int getSize() {
        return getLayoutParams().height;
    }

    /**
     * Paints in a fixed order: the ring if placed below, the inner bars, the center dot, the outer
     * bars through a rotated offscreen bitmap, then the ring if placed above. All geometry is
     * recomputed from the fields on each pass, so setters only store values and invalidate. The
     * ring view, the dot paints and paths, and the offscreen bitmap are created anew on each call.
     */
    @Override 
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring renderer gets a stroke setup of 6 segments with no gap angle and no rotation;
        // the radius, width, opacity and color are then overridden through setters before it
        // draws.
        SegmentedCircleView segmentedCircleView = new SegmentedCircleView(getContext());
        segmentedCircleView.enableCircleImage = true;
        segmentedCircleView.segmentCount = 6;
        segmentedCircleView.gapAngle = 0.0f;
        segmentedCircleView.segmentLineWidth = 2.0f;
        segmentedCircleView.circleRadius = 18;
        segmentedCircleView.rotating = false;
        segmentedCircleView.rotationAngle = 0.0f;
        segmentedCircleView.rotateImageEnabled = false;
        segmentedCircleView.segmentLineOpacity = 255;
        segmentedCircleView.segmentRandomColor = false;
        segmentedCircleView.paint = new Paint();
        segmentedCircleView.paint.setAntiAlias(true);
        segmentedCircleView.paint.setStyle(Paint.Style.STROKE);
        this.ringView = segmentedCircleView;
        RingPosition ringPosition;
        boolean ringDrawnBelow;
        // The name goes through toRingPosition before the comparison with BELOW. A null ringType
        // skips this pass.
        if (this.ringEnabled && (ringPosition = this.ringType) != null && AppUpdateManagerHolder.toRingPosition(ringPosition.name()).equals(RingPosition.BELOW)) {
            this.ringView.setCircleRadius(this.ringRadius + 20);
            this.ringView.setSegmentLineWidth(this.ringThickness);
            this.ringView.setSegmentLineOpacity(this.ringOpacity);
            this.ringView.setEnableCircleImage(false);
            this.ringView.setSegmentRandomColor(false);
            this.ringView.setSegmentColor(getRingRGB());
            this.ringView.drawSegments(canvas, this);
            ringDrawnBelow = true;
        } else {
            ringDrawnBelow = false;
        }
        // Worked numbers below use a 400 x 400 view, so midX = midY = 200, with the defaults
        // innerLinesOffset 61 and crosshairOffset 10.
        int midX = getWidth() / 2;
        int midY = getHeight() / 2;
        // Top bar: innerTopEnd = 139, innerTopStart = 139 - (10 - 20) = 149, and the bottom edge
        // is 139 + 55 = 194. The bar spans 149 to 194, 45 pixels, and ends 6 pixels above center.
        // Raising the margin by m moves both edges up by m, while raising the length by l moves
        // only the top edge up by l.
        int innerTopEnd = midY - this.innerLinesOffset;
        int innerTopStart = innerTopEnd - (-20 + this.crosshairOffset);
        Rect innerTopRect = new Rect(midX - this.innerLinesHalfThickness, innerTopStart, this.innerLinesHalfThickness + midX, innerTopEnd + 55);
        // The bottom bar mirrors the top one: innerBottomStart = 261, top edge 261 - 55 = 206,
        // bottom edge 10 - 20 + 261 = 251. That is again 45 pixels, starting 6 pixels below
        // center.
        int innerBottomStart = this.innerLinesOffset + midY;
        int innerBottomEnd = -20 + this.crosshairOffset + innerBottomStart;
        Rect innerBottomRect = new Rect(midX - this.innerLinesHalfThickness, innerBottomStart - 55, this.innerLinesHalfThickness + midX, innerBottomEnd);
        // The left and right bars repeat the same arithmetic on the x axis, with the half
        // thickness applied vertically instead.
        int innerLeftEnd = midX - this.innerLinesOffset;
        int innerLeftStart = innerLeftEnd - (-20 + this.crosshairOffset);
        Rect innerLeftRect = new Rect(innerLeftStart, midY - this.innerLinesHalfThickness, innerLeftEnd + 55, this.innerLinesHalfThickness + midY);
        int innerRightStart = this.innerLinesOffset + midX;
        int innerRightEnd = -20 + this.crosshairOffset + innerRightStart;
        Rect innerRightRect = new Rect(innerRightStart - 55, midY - this.innerLinesHalfThickness, innerRightEnd, this.innerLinesHalfThickness + midY);
        // Outline rects enclose each line, grown by the outline width level plus the gap
        int innerGrowth = this.innerOutlineWidthLevel + this.innerOutlineGap;
        // With stroke width 2.0 (level 1) and gap 2, innerGrowth is 3, so the top outline runs 146
        // to 197 vertically and midX - 8 to midX + 8 horizontally. The stroke is centered on that
        // edge, so half of it lies inside the grown rectangle.
        Rect innerTopOutline = new Rect(innerTopRect.left - innerGrowth, innerTopRect.top - innerGrowth, innerTopRect.right + innerGrowth, innerTopRect.bottom + innerGrowth);
        Rect innerBottomOutline = new Rect(innerBottomRect.left - innerGrowth, innerBottomRect.top - innerGrowth, innerBottomRect.right + innerGrowth, innerBottomRect.bottom + innerGrowth);
        Rect innerLeftOutline = new Rect(innerLeftRect.left - innerGrowth, innerLeftRect.top - innerGrowth, innerLeftRect.right + innerGrowth, innerLeftRect.bottom + innerGrowth);
        Rect innerRightOutline = new Rect(innerRightRect.left - innerGrowth, innerRightRect.top - innerGrowth, innerRightRect.right + innerGrowth, innerRightRect.bottom + innerGrowth);
        // A side is drawn only when both the group flag and its own side flag are on.
        if (this.innerLinesEnabled) {
            if (this.innerOutlineEnabled) {
                OutlineType outlineType = this.innerOutlineType;
                // Single-sided: all enabled outline strokes go down first around the grown
                // rectangles, then the fills. A stroke paints only the border, so the gap between
                // border and bar stays unpainted.
                if (outlineType == OutlineType.SINGLE_SIDE) {
                    if (this.innerTopEnabled) {
                        canvas.drawRect(innerTopOutline, this.innerOutlinePaint);
                    }
                    if (this.innerBottomEnabled) {
                        canvas.drawRect(innerBottomOutline, this.innerOutlinePaint);
                    }
                    if (this.innerLeftEnabled) {
                        canvas.drawRect(innerLeftOutline, this.innerOutlinePaint);
                    }
                    if (this.innerRightEnabled) {
                        canvas.drawRect(innerRightOutline, this.innerOutlinePaint);
                    }
                    if (this.innerTopEnabled) {
                        canvas.drawRect(innerTopRect, this.innerTopPaint);
                    }
                    if (this.innerBottomEnabled) {
                        canvas.drawRect(innerBottomRect, this.innerBottomPaint);
                    }
                    if (this.innerLeftEnabled) {
                        canvas.drawRect(innerLeftRect, this.innerLeftPaint);
                    }
                    if (this.innerRightEnabled) {
                        canvas.drawRect(innerRightRect, this.innerRightPaint);
                    }
                } else if (outlineType == OutlineType.DOUBLE_SIDE) {
                    // Double-sided: fills go down first, then the double paint strokes each bar's
                    // own edge, half over the bar and half outside. The gap setting plays no part
                    // in this branch.
                    if (this.innerTopEnabled) {
                        canvas.drawRect(innerTopRect, this.innerTopPaint);
                    }
                    if (this.innerBottomEnabled) {
                        canvas.drawRect(innerBottomRect, this.innerBottomPaint);
                    }
                    if (this.innerLeftEnabled) {
                        canvas.drawRect(innerLeftRect, this.innerLeftPaint);
                    }
                    if (this.innerRightEnabled) {
                        canvas.drawRect(innerRightRect, this.innerRightPaint);
                    }
                    if (this.innerTopEnabled) {
                        canvas.drawRect(innerTopRect, this.innerOutlineDoublePaint);
                    }
                    if (this.innerBottomEnabled) {
                        canvas.drawRect(innerBottomRect, this.innerOutlineDoublePaint);
                    }
                    if (this.innerLeftEnabled) {
                        canvas.drawRect(innerLeftRect, this.innerOutlineDoublePaint);
                    }
                    if (this.innerRightEnabled) {
                        canvas.drawRect(innerRightRect, this.innerOutlineDoublePaint);
                    }
                }
            } else {
                // Without outlines, only the fills of the enabled sides are drawn.
                if (this.innerTopEnabled) {
                    canvas.drawRect(innerTopRect, this.innerTopPaint);
                }
                if (this.innerBottomEnabled) {
                    canvas.drawRect(innerBottomRect, this.innerBottomPaint);
                }
                if (this.innerLeftEnabled) {
                    canvas.drawRect(innerLeftRect, this.innerLeftPaint);
                }
                if (this.innerRightEnabled) {
                    canvas.drawRect(innerRightRect, this.innerRightPaint);
                }
            }
        }
        // Dot shapes are centered on the view midpoint, except the triangles, which sit dotSize /
        // 4 higher, and the hearts, whose anchor sits (dotSize + 14) / 2 lower before rotation. A
        // dotType that matches none of the branches, null included, draws no dot.
        if (this.dotEnabled) {
            DotType dotType = this.dotType;
            // Filled square of side dotSquareSize. At the default size in a 400-pixel view,
            // integer division places it at (400 - 12) / 2 = 194 to 206.
            if (dotType == DotType.SQUARE_FILLED) {
                int size = this.dotSquareSize;
                int opacity = this.dotOpacity;
                int color = getCenterDotRGB();
                int viewWidth = getWidth();
                int viewHeight = getHeight();
                int left = (viewWidth - size) / 2;
                int top = (viewHeight - size) / 2;
                Paint paint = new Paint();
                paint.setColor(color);
                paint.setStyle(Paint.Style.FILL);
                paint.setAlpha(opacity);
                canvas.drawRect(new Rect(left, top, left + size, size + top), paint);
            } else if (dotType == DotType.CIRCLE_FILLED) {
                // The radius uses integer division: dotSize 4 gives dotRadius 16 and a radius of
                // (16 + 3) / 2 = 9.
                int radius = (this.dotRadius + 3) / 2;
                int opacity = this.dotOpacity;
                int color = getCenterDotRGB();
                Paint paint = new Paint();
                paint.setColor(color);
                paint.setStyle(Paint.Style.FILL);
                paint.setAlpha(opacity);
                int viewWidth = getWidth();
                int viewHeight = getHeight();
                int dotX = viewWidth / 2;
                int dotY = viewHeight / 2;
                canvas.drawOval(new RectF(dotX - radius, dotY - radius, dotX + radius, dotY + radius), paint);
            } else if (dotType == DotType.TRIANGLE_FILLED) {
                // Filled triangle with its apex at dotY - halfSize and a flat base at dotY +
                // halfSize, dotSquareSize wide and high. With height 400 and dotSize 4, dotY =
                // (400 - 2) / 2 = 199 and halfSize = 8, so y runs from 191 to 207. The
                // marginBottom log fires on every draw of this shape.
                int size = this.dotSquareSize;
                int opacity = this.dotOpacity;
                int dotSizeValue = this.dotSize;
                int color = getCenterDotRGB();
                int viewWidth = getWidth();
                int viewHeight = getHeight();
                float dotX = viewWidth / 2.0f;
                Log.e("marginBottom", "marginBottom " + dotSizeValue);
                float dotY = (viewHeight - dotSizeValue / 2.0f) / 2.0f;
                float halfSize = size / 2.0f;
                Path path = new Path();
                Paint paint = new Paint();
                paint.setColor(color);
                paint.setStyle(Paint.Style.FILL);
                paint.setAlpha(opacity);
                path.moveTo(dotX, dotY - halfSize);
                float bottomY = dotY + halfSize;
                path.lineTo(dotX - halfSize, bottomY);
                path.lineTo(dotX + halfSize, bottomY);
                path.close();
                canvas.drawPath(path, paint);
                // invalidate inside onDraw queues another draw, so the view keeps redrawing for as
                // long as a triangle dot is shown.
                invalidate();
            } else if (dotType == DotType.SQUARE) {
                // Same box as the filled square, stroked with dotLineWidth + 2, so half the stroke
                // extends outside the dotSquareSize box.
                int size = this.dotSquareSize;
                int strokeWidth = this.dotLineWidth + 2;
                int opacity = this.dotOpacity;
                int color = getCenterDotRGB();
                int viewWidth = getWidth();
                int viewHeight = getHeight();
                int left = (viewWidth - size) / 2;
                int top = (viewHeight - size) / 2;
                Paint paint = new Paint();
                paint.setColor(color);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                paint.setAlpha(opacity);
                canvas.drawRect(new Rect(left, top, left + size, size + top), paint);
            } else if (dotType == DotType.CIRCLE) {
                // Same radius formula as the filled circle, stroked with dotLineWidth + 2.
                int radius = (this.dotRadius + 3) / 2;
                int strokeWidth = this.dotLineWidth + 2;
                int opacity = this.dotOpacity;
                int color = getCenterDotRGB();
                Paint paint = new Paint();
                paint.setColor(color);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                paint.setAlpha(opacity);
                int viewWidth = getWidth();
                int viewHeight = getHeight();
                int dotX = viewWidth / 2;
                int dotY = viewHeight / 2;
                canvas.drawOval(new RectF(dotX - radius, dotY - radius, dotX + radius, dotY + radius), paint);
            } else if (dotType == DotType.TRIANGLE) {
                // Same vertices and vertical shift as the filled triangle, drawn as a stroke. This
                // branch also invalidates from inside onDraw.
                int size = this.dotSquareSize;
                int strokeWidth = this.dotLineWidth + 2;
                int opacity = this.dotOpacity;
                int dotSizeValue = this.dotSize;
                int color = getCenterDotRGB();
                int viewWidth = getWidth();
                int viewHeight = getHeight();
                float dotX = viewWidth / 2.0f;
                Log.e("marginBottom", "marginBottom " + dotSizeValue);
                float dotY = (viewHeight - dotSizeValue / 2.0f) / 2.0f;
                float halfSize = size / 2.0f;
                Path path = new Path();
                Paint paint = new Paint();
                paint.setColor(color);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                paint.setAlpha(opacity);
                path.moveTo(dotX, dotY - halfSize);
                float bottomY = dotY + halfSize;
                path.lineTo(dotX - halfSize, bottomY);
                path.lineTo(dotX + halfSize, bottomY);
                path.close();
                canvas.drawPath(path, paint);
                invalidate();
            } else if (dotType == DotType.HEXAGRAM) {
                // Built from points around the exact center with halfSize = dotSquareSize / 2 and
                // the same dotLineWidth + 2 stroke as the other outlined dots.
                int size = this.dotSquareSize;
                int strokeWidth = this.dotLineWidth + 2;
                int color = getCenterDotRGB();
                int viewWidth = getWidth();
                int viewHeight = getHeight();
                float dotX = viewWidth / 2.0f;
                float dotY = viewHeight / 2.0f;
                float halfSize = size / 2.0f;
                Paint paint = new Paint();
                paint.setColor(color);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                paint.setAlpha(this.dotOpacity);
                Path path = new Path();
                float topY = dotY - halfSize;
                float leftX = dotX - halfSize;
                float rightX = dotX + halfSize;
                // The array holds x,y pairs: index 0 is top center, 2 left middle, 4 right middle
                // and 6 bottom center. The path closes a triangle from top to left to right, then
                // adds a second stroke from top to bottom to left.
                float[] points = {dotX, topY, leftX, dotY, rightX, dotY, dotX, halfSize + dotY, leftX, topY, rightX, topY};
                path.moveTo(points[0], points[1]);
                path.lineTo(points[2], points[3]);
                path.lineTo(points[4], points[5]);
                path.lineTo(points[0], points[1]);
                path.moveTo(points[0], points[1]);
                path.lineTo(points[6], points[7]);
                path.lineTo(points[2], points[3]);
                canvas.drawPath(path, paint);
            } else if (dotType == DotType.STAR_FILLED) {
                // Filled star: dotSize 4 gives an outer radius of (16 + 14) / 2 = 15 and an inner
                // radius of 7.5. Anti-aliasing smooths the slanted edges.
                int starSize = (this.dotRadius + 14) / 2;
                int opacity = this.dotOpacity;
                int color = getCenterDotRGB();
                Paint paint = new Paint();
                paint.setColor(color);
                paint.setStyle(Paint.Style.FILL);
                paint.setAntiAlias(true);
                paint.setAlpha(opacity);
                Path path = new Path();
                path.reset();
                int viewWidth = getWidth();
                int viewHeight = getHeight();
                float starX = viewWidth / 2.0f;
                float starY = viewHeight / 2.0f;
                float outerRadius = starSize;
                float innerRadius = outerRadius / 2.0f;
                path.moveTo(starX, starY - outerRadius);
                // y uses starY minus sine, so angles count counterclockwise from the right on
                // screen. Outer vertices step 144 degrees from 90, straight up, so point 0 repeats
                // the moveTo point. Each inner vertex sits at half radius, 120 degrees past its
                // outer vertex.
                for (int point = 0; point < 5; point++) {
                    double outerAngle = Math.toRadians(point * 144 + 90);
                    path.lineTo((float) (Math.cos(outerAngle) * outerRadius + starX), (float) (starY - Math.sin(outerAngle) * outerRadius));
                    double innerAngle = Math.toRadians(120.0) + outerAngle;
                    path.lineTo((float) (Math.cos(innerAngle) * innerRadius + starX), (float) (starY - Math.sin(innerAngle) * innerRadius));
                }
                path.close();
                canvas.drawPath(path, paint);
            } else if (dotType == DotType.STAR) {
                // Outline star: the outer radius is (dotRadius + 5) / 2, e.g. 10 for dotSize 4,
                // and the inner radius is half that.
                int starSize = (this.dotRadius + 5) / 2;
                int strokeWidth = this.dotLineWidth + 2;
                int opacity = this.dotOpacity;
                int color = getCenterDotRGB();
                int viewWidth = getWidth();
                int viewHeight = getHeight();
                int starX = viewWidth / 2;
                int starY = viewHeight / 2;
                Paint paint = new Paint();
                paint.setColor(color);
                paint.setStyle(Paint.Style.STROKE);
                paint.setAntiAlias(true);
                paint.setStrokeWidth(strokeWidth);
                paint.setAlpha(opacity);
                float outerRadius = starSize;
                float innerRadius = outerRadius / 2.0f;
                boolean outerPoint = true;
                // Draws ten separate segments, each from angle 36i to 36(i + 2) at a single
                // radius, outer for even i and inner for odd i. Sine is added to starY here, so
                // angles run clockwise on screen starting from the right.
                for (int point = 0; point < 10; point++) {
                    double startAngle = Math.toRadians(point * 36);
                    float startRadius = outerPoint ? outerRadius : innerRadius;
                    float startX = (float) (Math.cos(startAngle) * startRadius + starX);
                    float startY = (float) (Math.sin(startAngle) * startRadius + starY);
                    double endAngle = Math.toRadians((point + 2) * 36);
                    float endRadius = outerPoint ? outerRadius : innerRadius;
                    canvas.drawLine(startX, startY, (float) (Math.cos(endAngle) * endRadius + starX), (float) (Math.sin(endAngle) * endRadius + starY), paint);
                    outerPoint = !outerPoint;
                }
            } else if (dotType == DotType.HEART_FILLED) {
                // Filled heart with a side of (dotRadius + 5) / 2, e.g. 10 for dotSize 4.
                int heartSize = (this.dotRadius + 5) / 2;
                int opacity = this.dotOpacity;
                int dotSizeValue = this.dotSize;
                int color = getCenterDotRGB();
                int viewHeight = getHeight();
                // Flag 1 is Paint.ANTI_ALIAS_FLAG.
                Paint paint = new Paint(1);
                paint.setColor(color);
                paint.setStyle(Paint.Style.FILL);
                paint.setAlpha(opacity);
                Path path = new Path();
                // The horizontal anchor comes from the canvas width rather than getWidth, moved 1
                // pixel left. The vertical anchor sits (dotSize + 14) / 2 below the middle.
                float heartX = (canvas.getWidth() / 2.0f) - 1.0f;
                float heartY = (viewHeight + dotSizeValue + 14) / 2.0f;
                // save and restore bracket the rotation, so later drawing on this canvas,
                // including the outer bars and the ring, is not rotated.
                canvas.save();
                // A square with two half circles on it, turned by 45 degrees, forms the heart
                canvas.rotate(45.0f, heartX, heartY);
                path.moveTo(heartX, heartY);
                float side = heartSize;
                float leftX = heartX - side;
                path.lineTo(leftX, heartY);
                float halfSide = side / 2.0f;
                float topY = heartY - side;
                // The first arc's box is centered at (leftX, heartY - side / 2) and sweeps 180
                // degrees from its bottom to its top, bulging off the left edge. The second is
                // centered at (heartX - side / 2, topY) and sweeps from its left end to its right
                // end, bulging off the top edge.
                path.arcTo(new RectF(leftX - halfSide, topY, heartX - halfSide, heartY), 90.0f, 180.0f);
                path.arcTo(new RectF(leftX, topY - halfSide, heartX, heartY - halfSide), 180.0f, 180.0f);
                path.lineTo(heartX, heartY);
                path.close();
                canvas.drawPath(path, paint);
                canvas.restore();
            } else if (dotType == DotType.HEART) {
                int heartSize = (this.dotRadius + 5) / 2;
                int strokeWidth = this.dotLineWidth + 2;
                int opacity = this.dotOpacity;
                int dotSizeValue = this.dotSize;
                int color = getCenterDotRGB();
                int viewHeight = getHeight();
                // Same path and rotation as the filled heart, stroked at dotLineWidth + 2.
                Paint paint = new Paint(1);
                paint.setColor(color);
                paint.setStyle(Paint.Style.STROKE);
                paint.setAlpha(opacity);
                paint.setStrokeWidth(strokeWidth);
                Path path = new Path();
                float heartX = (canvas.getWidth() / 2.0f) - 1.0f;
                float heartY = (viewHeight + dotSizeValue + 14) / 2.0f;
                canvas.save();
                canvas.rotate(45.0f, heartX, heartY);
                path.moveTo(heartX, heartY);
                float side = heartSize;
                float leftX = heartX - side;
                path.lineTo(leftX, heartY);
                float halfSide = side / 2.0f;
                float topY = heartY - side;
                path.arcTo(new RectF(leftX - halfSide, topY, heartX - halfSide, heartY), 90.0f, 180.0f);
                path.arcTo(new RectF(leftX, topY - halfSide, heartX, heartY - halfSide), 180.0f, 180.0f);
                path.lineTo(heartX, heartY);
                path.close();
                canvas.drawPath(path, paint);
                canvas.restore();
            }
        }
        // Stored here because the outer rectangles and the rotation pivot below read these fields
        // rather than midX and midY.
        this.centerY = midY;
        this.centerX = midX;
        // Top outer bar with defaults and midY 200: outerTopEnd = 95, start = 95 - (-28) = 123,
        // bottom edge 95 + 55 = 150. The bar is 27 pixels long and ends 50 pixels above center.
        // Length l extends the far end by l, and margin m pushes the whole bar out by m.
        int outerTopEnd = midY - this.outerLinesBaseOffset;
        int outerTopStart = outerTopEnd - this.outerLinesOffset;
        Rect outerTopRect = new Rect(midX - this.outerLinesHalfThickness, outerTopStart, midX + this.outerLinesHalfThickness, outerTopEnd + 55);
        // The bottom, left and right bars mirror the top one around the center with the same
        // offsets.
        int outerBottomStart = this.centerY + this.outerLinesBaseOffset;
        int outerBottomEnd = outerBottomStart + this.outerLinesOffset;
        Rect outerBottomRect = new Rect(this.centerX - this.outerLinesHalfThickness, outerBottomStart - 55, this.centerX + this.outerLinesHalfThickness, outerBottomEnd);
        int outerLeftEnd = this.centerX - this.outerLinesBaseOffset;
        int outerLeftStart = outerLeftEnd - this.outerLinesOffset;
        Rect outerLeftRect = new Rect(outerLeftStart, this.centerY - this.outerLinesHalfThickness, outerLeftEnd + 55, this.centerY + this.outerLinesHalfThickness);
        int outerRightStart = this.centerX + this.outerLinesBaseOffset;
        int outerRightEnd = outerRightStart + this.outerLinesOffset;
        Rect outerRightRect = new Rect(outerRightStart - 55, this.centerY - this.outerLinesHalfThickness, outerRightEnd, this.centerY + this.outerLinesHalfThickness);
        // Same growth rule as the inner outlines, using the outer width level and gap.
        int outerGrowth = this.outerOutlineWidthLevel + this.outerOutlineGap;
        Rect outerTopOutline = new Rect(outerTopRect.left - outerGrowth, outerTopRect.top - outerGrowth, outerTopRect.right + outerGrowth, outerTopRect.bottom + outerGrowth);
        Rect outerBottomOutline = new Rect(outerBottomRect.left - outerGrowth, outerBottomRect.top - outerGrowth, outerBottomRect.right + outerGrowth, outerBottomRect.bottom + outerGrowth);
        Rect outerLeftOutline = new Rect(outerLeftRect.left - outerGrowth, outerLeftRect.top - outerGrowth, outerLeftRect.right + outerGrowth, outerLeftRect.bottom + outerGrowth);
        Rect outerRightOutline = new Rect(outerRightRect.left - outerGrowth, outerRightRect.top - outerGrowth, outerRightRect.right + outerGrowth, outerRightRect.bottom + outerGrowth);
        if (outerLinesEnabled) {
            // A fresh transparent bitmap on each pass keeps the previous frame's rotated bars from
            // showing through. createBitmap throws IllegalArgumentException if the view has zero
            // width or height.
            this.offscreenBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            this.offscreenCanvas = new Canvas(this.offscreenBitmap);
            // Outer lines are rotated around the view center
            Matrix matrix = new Matrix();
            // Translate, rotate, then translate back pivots the rotation on the view center.
            // Positive angles turn clockwise on screen, so at 90 degrees the top bar lands on the
            // right.
            matrix.postTranslate(-this.centerX, -this.centerY);
            if (this.rotationAniEnabled) {
                matrix.postRotate(this.outerLinesRotationValue);
            } else {
                matrix.postRotate(this.outerLinesRotation);
            }
            matrix.postTranslate(this.centerX, this.centerY);
            this.offscreenCanvas.setMatrix(matrix);
            // The outline order follows the inner bars, but all drawing goes to the offscreen
            // canvas so the matrix applies to it.
            if (this.outerOutlineEnabled) {
                OutlineType outlineType = this.outerOutlineType;
                if (outlineType == OutlineType.SINGLE_SIDE) {
                    if (this.outerTopEnabled) {
                        this.offscreenCanvas.drawRect(outerTopOutline, this.outerOutlinePaint);
                    }
                    if (this.outerBottomEnabled) {
                        this.offscreenCanvas.drawRect(outerBottomOutline, this.outerOutlinePaint);
                    }
                    if (this.outerLeftEnabled) {
                        this.offscreenCanvas.drawRect(outerLeftOutline, this.outerOutlinePaint);
                    }
                    if (this.outerRightEnabled) {
                        this.offscreenCanvas.drawRect(outerRightOutline, this.outerOutlinePaint);
                    }
                    if (this.outerTopEnabled) {
                        this.offscreenCanvas.drawRect(outerTopRect, this.outerTopPaint);
                    }
                    if (this.outerBottomEnabled) {
                        this.offscreenCanvas.drawRect(outerBottomRect, this.outerBottomPaint);
                    }
                    if (this.outerLeftEnabled) {
                        this.offscreenCanvas.drawRect(outerLeftRect, this.outerLeftPaint);
                    }
                    if (this.outerRightEnabled) {
                        this.offscreenCanvas.drawRect(outerRightRect, this.outerRightPaint);
                    }
                } else if (outlineType == OutlineType.DOUBLE_SIDE) {
                    if (this.outerTopEnabled) {
                        this.offscreenCanvas.drawRect(outerTopRect, this.outerTopPaint);
                    }
                    if (this.outerBottomEnabled) {
                        this.offscreenCanvas.drawRect(outerBottomRect, this.outerBottomPaint);
                    }
                    if (this.outerLeftEnabled) {
                        this.offscreenCanvas.drawRect(outerLeftRect, this.outerLeftPaint);
                    }
                    if (this.outerRightEnabled) {
                        this.offscreenCanvas.drawRect(outerRightRect, this.outerRightPaint);
                    }
                    if (this.outerTopEnabled) {
                        this.offscreenCanvas.drawRect(outerTopRect, this.outerOutlineDoublePaint);
                    }
                    if (this.outerBottomEnabled) {
                        this.offscreenCanvas.drawRect(outerBottomRect, this.outerOutlineDoublePaint);
                    }
                    if (this.outerLeftEnabled) {
                        this.offscreenCanvas.drawRect(outerLeftRect, this.outerOutlineDoublePaint);
                    }
                    if (this.outerRightEnabled) {
                        this.offscreenCanvas.drawRect(outerRightRect, this.outerOutlineDoublePaint);
                    }
                }
            } else {
                if (this.outerTopEnabled) {
                    this.offscreenCanvas.drawRect(outerTopRect, this.outerTopPaint);
                }
                if (this.outerBottomEnabled) {
                    this.offscreenCanvas.drawRect(outerBottomRect, this.outerLeftPaint);
                }
                if (this.outerLeftEnabled) {
                    this.offscreenCanvas.drawRect(outerLeftRect, this.outerBottomPaint);
                }
                if (this.outerRightEnabled) {
                    this.offscreenCanvas.drawRect(outerRightRect, this.outerRightPaint);
                }
            }
            // Composites the rotated bars at the origin with no paint; the alpha already lives in
            // the fill and outline paints.
            canvas.drawBitmap(this.offscreenBitmap, 0.0f, 0.0f, null);
        }
        // This pass runs only if the below pass did not. Unlike the below check, ringType is
        // dereferenced directly here, so it must be non-null whenever the ring is enabled.
        if (!ringDrawnBelow && this.ringEnabled && AppUpdateManagerHolder.toRingPosition(this.ringType.name()).equals(RingPosition.ABOVE)) {
            // The radius is again ringRadius + 20; color and alpha come from the ring fields, not
            // from a Paint held by this view.
            this.ringView.setCircleRadius(this.ringRadius + 20);
            this.ringView.setSegmentLineWidth(this.ringThickness);
            this.ringView.setSegmentLineOpacity(this.ringOpacity);
            this.ringView.setSegmentRandomColor(false);
            this.ringView.setSegmentColor(getRingRGB());
            this.ringView.setEnableCircleImage(false);
            this.ringView.drawSegments(canvas, this);
        }
    }

    /**
     * Returning false means the view never consumes touches, so they go on to the views beneath it
     * or to its parent.
     */
    @Override 
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        return false;
    }

    /**
     * Dot channel setters only store the value and invalidate; onDraw builds a new Paint from the
     * channels on each pass, so no paint needs updating.
     */
    public void setCenterDotBlueColor(int blue) {
        this.centerDotBlue = blue;
        invalidate();
    }

    public void setCenterDotGreenColor(int green) {
        this.centerDotGreen = green;
        invalidate();
    }

    /**
     * Splits an ARGB int across the three channel setters. The alpha byte of color is dropped,
     * since dot alpha comes only from dotOpacity.
     */
    public void setCenterDotRGB(int color) {
        setCenterDotRedColor(Color.red(color));
        setCenterDotGreenColor(Color.green(color));
        setCenterDotBlueColor(Color.blue(color));
    }

    public void setCenterDotRedColor(int red) {
        this.centerDotRed = red;
        invalidate();
    }

    public void setDotLineWidth(int lineWidth) {
        this.dotLineWidth = lineWidth;
        invalidate();
    }

    public void setDotOpacity(int opacity) {
        this.dotOpacity = opacity;
        invalidate();
    }

    /**
     * Stores the raw size and derives the drawn size: size 4 gives dotSquareSize and dotRadius of
     * 16. Each shape then applies its own formula, e.g. circles use (16 + 3) / 2 = 9.
     */
    public void setDotSize(int size) {
        this.dotSize = size;
        int scaledSize = size + 12;
        this.dotSquareSize = scaledSize;
        this.dotRadius = scaledSize;
        invalidate();
    }

    /**
     * onDraw compares this value against each shape in turn, so a type that matches none of them
     * draws nothing.
     */
    public void setDotType(DotType dotType) {
        this.dotType = dotType;
        invalidate();
    }

    public void setEnableCenterDot(boolean enabled) {
        this.dotEnabled = enabled;
        invalidate();
    }

    public void setEnableInnerLineBottomRect(boolean enabled) {
        this.innerBottomEnabled = enabled;
        invalidate();
    }

    public void setEnableInnerLineLeftRect(boolean enabled) {
        this.innerLeftEnabled = enabled;
        invalidate();
    }

    public void setEnableInnerLineOutline(boolean enabled) {
        this.innerOutlineEnabled = enabled;
        invalidate();
    }

    public void setEnableInnerLineRightRect(boolean enabled) {
        this.innerRightEnabled = enabled;
        invalidate();
    }

    public void setEnableInnerLineTopRect(boolean enabled) {
        this.innerTopEnabled = enabled;
        invalidate();
    }

    public void setEnableInnerLines(boolean enabled) {
        this.innerLinesEnabled = enabled;
        invalidate();
    }

    public void setEnableOuterLineBottomRect(boolean enabled) {
        this.outerBottomEnabled = enabled;
        invalidate();
    }

    public void setEnableOuterLineLeftRect(boolean enabled) {
        this.outerLeftEnabled = enabled;
        invalidate();
    }

    public void setEnableOuterLineOutline(boolean enabled) {
        this.outerOutlineEnabled = enabled;
        invalidate();
    }

    public void setEnableOuterLineRightRect(boolean enabled) {
        this.outerRightEnabled = enabled;
        invalidate();
    }

    public void setEnableOuterLineTopRect(boolean enabled) {
        this.outerTopEnabled = enabled;
        invalidate();
    }

    /**
     * While outer lines are on, each draw also allocates the offscreen bitmap.
     */
    public void setEnableOuterLines(boolean enabled) {
        this.outerLinesEnabled = enabled;
        invalidate();
    }

    public void setEnableRing(boolean enabled) {
        this.ringEnabled = enabled;
        invalidate();
    }

    /**
     * Each inner channel setter recolors all four inner paints from the three stored channels. It
     * then reapplies the opacity, because Paint.setColor overwrites the paint's alpha.
     */
    public void setInnerLineBlueColor(int blue) {
        this.innerLineBlue = blue;
        this.innerTopPaint.setColor(ColorUtil.rgbToColor(this.innerLineRed, this.innerLineGreen, blue));
        this.innerLeftPaint.setColor(ColorUtil.rgbToColor(this.innerLineRed, this.innerLineGreen, this.innerLineBlue));
        this.innerBottomPaint.setColor(ColorUtil.rgbToColor(this.innerLineRed, this.innerLineGreen, this.innerLineBlue));
        this.innerRightPaint.setColor(ColorUtil.rgbToColor(this.innerLineRed, this.innerLineGreen, this.innerLineBlue));
        setInnerLinesOpacity(this.innerLinesOpacity);
        invalidate();
    }

    public void setInnerLineGreenColor(int green) {
        this.innerLineGreen = green;
        this.innerTopPaint.setColor(ColorUtil.rgbToColor(this.innerLineRed, green, this.innerLineBlue));
        this.innerLeftPaint.setColor(ColorUtil.rgbToColor(this.innerLineRed, this.innerLineGreen, this.innerLineBlue));
        this.innerBottomPaint.setColor(ColorUtil.rgbToColor(this.innerLineRed, this.innerLineGreen, this.innerLineBlue));
        this.innerRightPaint.setColor(ColorUtil.rgbToColor(this.innerLineRed, this.innerLineGreen, this.innerLineBlue));
        setInnerLinesOpacity(this.innerLinesOpacity);
        invalidate();
    }

    /**
     * Also copies the length into crosshairOffset, which onDraw reads; a length of 20 makes each
     * inner bar 55 pixels long.
     */
    public void setInnerLineLength(int length) {
        this.innerLineLength = length;
        this.crosshairOffset = length;
        invalidate();
    }

    /**
     * Writes the color into whichever outline paint the current type uses. The other paint keeps
     * its old color until setInnerLineOutlineType reapplies the stored channels.
     */
    public void setInnerLineOutLineBlueColor(int blue) {
        this.innerOutlineBlue = blue;
        if (this.innerOutlineType == OutlineType.SINGLE_SIDE) {
            this.innerOutlinePaint.setColor(ColorUtil.rgbToColor(this.innerOutlineRed, this.innerOutlineGreen, blue));
        } else {
            this.innerOutlineDoublePaint.setColor(ColorUtil.rgbToColor(this.innerOutlineRed, this.innerOutlineGreen, blue));
        }
        // Reapplies the opacity because the setColor above reset the paint's alpha.
        setInnerLineOutlineOpacity(this.innerOutlineOpacity);
        invalidate();
    }

    public void setInnerLineOutLineGreenColor(int green) {
        this.innerOutlineGreen = green;
        if (this.innerOutlineType == OutlineType.SINGLE_SIDE) {
            this.innerOutlinePaint.setColor(ColorUtil.rgbToColor(this.innerOutlineRed, green, this.innerOutlineBlue));
        } else {
            this.innerOutlineDoublePaint.setColor(ColorUtil.rgbToColor(this.innerOutlineRed, green, this.innerOutlineBlue));
        }
        setInnerLineOutlineOpacity(this.innerOutlineOpacity);
        invalidate();
    }

    public void setInnerLineOutLineRedColor(int red) {
        this.innerOutlineRed = red;
        if (this.innerOutlineType == OutlineType.SINGLE_SIDE) {
            this.innerOutlinePaint.setColor(ColorUtil.rgbToColor(red, this.innerOutlineGreen, this.innerOutlineBlue));
        } else {
            this.innerOutlineDoublePaint.setColor(ColorUtil.rgbToColor(red, this.innerOutlineGreen, this.innerOutlineBlue));
        }
        setInnerLineOutlineOpacity(this.innerOutlineOpacity);
        invalidate();
    }

    /**
     * The gap is stored only while the type is SINGLE_SIDE, the only type drawn around grown
     * rectangles.
     */
    public void setInnerLineOutLinesGapWidth(int gapWidth) {
        if (this.innerOutlineType == OutlineType.SINGLE_SIDE) {
            this.innerOutlineGap = gapWidth;
        }
        invalidate();
    }

    /**
     * Applies alpha only to the paint of the current type. A null type stores the value without
     * touching either paint.
     */
    public void setInnerLineOutlineOpacity(int opacity) {
        this.innerOutlineOpacity = opacity;
        if (this.innerOutlineType == OutlineType.DOUBLE_SIDE) {
            this.innerOutlineDoublePaint.setAlpha(opacity);
        } else if (this.innerOutlineType == OutlineType.SINGLE_SIDE) {
            this.innerOutlinePaint.setAlpha(opacity);
        }
        invalidate();
    }

    /**
     * A single-sided width sets the stroke and picks the growth level: 2.0 gives 1, 3.0 gives 2
     * and 4.0 gives 3. A width outside these bands, such as 0.5, 2.55 or 6.0, leaves the previous
     * level. A double-sided width is drawn 1 pixel thicker, so 2.0 strokes at 3.0.
     */
    public void setInnerLineOutlineStrokeWidth(float strokeWidth) {
        this.innerOutlineStrokeWidth = strokeWidth;
        if (this.innerOutlineType == OutlineType.SINGLE_SIDE) {
            this.innerOutlinePaint.setStrokeWidth(strokeWidth);
            if (strokeWidth >= 1.0f && strokeWidth <= 2.5f) {
                this.innerOutlineWidthLevel = 1;
            } else if (strokeWidth >= 2.6f && strokeWidth <= 3.5f) {
                this.innerOutlineWidthLevel = 2;
            } else if (strokeWidth >= 3.5f && strokeWidth <= 5.0f) {
                this.innerOutlineWidthLevel = 3;
            }
        } else if (this.innerOutlineType == OutlineType.DOUBLE_SIDE) {
            this.innerOutlineDoublePaint.setStrokeWidth(strokeWidth + 1.0f);
        }
        invalidate();
    }

    /**
     * Switching type reruns the width, opacity and color setters so that the paint becoming active
     * gets the stored values. The color is rebuilt from the stored channels through
     * getInnerLinesOutLinesRGB.
     */
    public void setInnerLineOutlineType(OutlineType outlineType) {
        this.innerOutlineType = outlineType;
        setInnerLineOutlineStrokeWidth(this.innerOutlineStrokeWidth);
        setInnerLineOutlineOpacity(this.innerOutlineOpacity);
        setInnerLinesOutLinesRGBColor(getInnerLinesOutLinesRGB());
        invalidate();
    }

    public void setInnerLineRedColor(int red) {
        this.innerLineRed = red;
        this.innerTopPaint.setColor(ColorUtil.rgbToColor(red, this.innerLineGreen, this.innerLineBlue));
        this.innerLeftPaint.setColor(ColorUtil.rgbToColor(this.innerLineRed, this.innerLineGreen, this.innerLineBlue));
        this.innerBottomPaint.setColor(ColorUtil.rgbToColor(this.innerLineRed, this.innerLineGreen, this.innerLineBlue));
        this.innerRightPaint.setColor(ColorUtil.rgbToColor(this.innerLineRed, this.innerLineGreen, this.innerLineBlue));
        setInnerLinesOpacity(this.innerLinesOpacity);
        invalidate();
    }

    /**
     * Margin 0 gives innerLinesOffset 61, which puts the near end of each inner bar 6 pixels from
     * center; margin 4 moves it to 10.
     */
    public void setInnerLinesMargin(int margin) {
        this.innerLinesMargin = margin;
        this.innerLinesOffset = margin + 61;
        invalidate();
    }

    /**
     * Alpha goes to all four inner paints, and every color setter reuses the stored value
     * afterward.
     */
    public void setInnerLinesOpacity(int opacity) {
        this.innerLinesOpacity = opacity;
        this.innerTopPaint.setAlpha(opacity);
        this.innerLeftPaint.setAlpha(this.innerLinesOpacity);
        this.innerBottomPaint.setAlpha(this.innerLinesOpacity);
        this.innerRightPaint.setAlpha(this.innerLinesOpacity);
        invalidate();
    }

    /**
     * Only the active outline paint changes. The red, green and blue fields take the color too, and
     * getInnerLinesOutLinesRGB and the type setter both read those fields.
     */
    public void setInnerLinesOutLinesRGBColor(int color) {
        this.innerOutlineRed = Color.red(color);
        this.innerOutlineGreen = Color.green(color);
        this.innerOutlineBlue = Color.blue(color);
        if (this.innerOutlineType == OutlineType.SINGLE_SIDE) {
            this.innerOutlinePaint.setColor(color);
        } else {
            this.innerOutlineDoublePaint.setColor(color);
        }
        // The opacity is set again because setColor just replaced the paint's alpha.
        setInnerLineOutlineOpacity(this.innerOutlineOpacity);
        invalidate();
    }

    /**
     * The color goes to the four paints and to innerLineRed/Green/Blue.
     * getInnerLinesRGBColor reads those fields. Paint.setColor replaces the paint's alpha, so the
     * stored opacity is applied again afterward.
     */
    public void setInnerLinesRGBColor(int color) {
        this.innerLineRed = Color.red(color);
        this.innerLineGreen = Color.green(color);
        this.innerLineBlue = Color.blue(color);
        this.innerTopPaint.setColor(color);
        this.innerLeftPaint.setColor(color);
        this.innerBottomPaint.setColor(color);
        this.innerRightPaint.setColor(color);
        setInnerLinesOpacity(this.innerLinesOpacity);
        invalidate();
    }

    /**
     * Thickness 0 gives a half width of 5, a 10-pixel bar; thickness 3 gives 8, a 16-pixel bar.
     */
    public void setInnerLinesThickness(int thickness) {
        this.innerLinesThickness = thickness;
        this.innerLinesHalfThickness = thickness + 5;
        invalidate();
    }

    /**
     * Outer channel setters follow the inner pattern: rebuild all four outer paint colors from the
     * stored channels, then restore the alpha.
     */
    public void setOuterLineBlueColor(int blue) {
        this.outerLineBlue = blue;
        this.outerTopPaint.setColor(ColorUtil.rgbToColor(this.outerLineRed, this.outerLineGreen, blue));
        this.outerLeftPaint.setColor(ColorUtil.rgbToColor(this.outerLineRed, this.outerLineGreen, this.outerLineBlue));
        this.outerBottomPaint.setColor(ColorUtil.rgbToColor(this.outerLineRed, this.outerLineGreen, this.outerLineBlue));
        this.outerRightPaint.setColor(ColorUtil.rgbToColor(this.outerLineRed, this.outerLineGreen, this.outerLineBlue));
        setOuterLinesOpacity(this.outerLinesOpacity);
        invalidate();
    }

    public void setOuterLineGreenColor(int green) {
        this.outerLineGreen = green;
        this.outerTopPaint.setColor(ColorUtil.rgbToColor(this.outerLineRed, green, this.outerLineBlue));
        this.outerLeftPaint.setColor(ColorUtil.rgbToColor(this.outerLineRed, this.outerLineGreen, this.outerLineBlue));
        this.outerBottomPaint.setColor(ColorUtil.rgbToColor(this.outerLineRed, this.outerLineGreen, this.outerLineBlue));
        this.outerRightPaint.setColor(ColorUtil.rgbToColor(this.outerLineRed, this.outerLineGreen, this.outerLineBlue));
        setOuterLinesOpacity(this.outerLinesOpacity);
        invalidate();
    }

    /**
     * Outer outline channel setters color only the paint of the current outline type, then restore
     * that paint's alpha.
     */
    public void setOuterLineOutLineBlueColor(int blue) {
        this.outerOutlineBlue = blue;
        if (this.outerOutlineType == OutlineType.SINGLE_SIDE) {
            this.outerOutlinePaint.setColor(ColorUtil.rgbToColor(this.outerOutlineRed, this.outerOutlineGreen, blue));
        } else {
            this.outerOutlineDoublePaint.setColor(ColorUtil.rgbToColor(this.outerOutlineRed, this.outerOutlineGreen, blue));
        }
        setOuterLineOutlineOpacity(this.outerOutlineOpacity);
        invalidate();
    }

    public void setOuterLineOutLineGreenColor(int green) {
        this.outerOutlineGreen = green;
        if (this.outerOutlineType == OutlineType.SINGLE_SIDE) {
            this.outerOutlinePaint.setColor(ColorUtil.rgbToColor(this.outerOutlineRed, green, this.outerOutlineBlue));
        } else {
            this.outerOutlineDoublePaint.setColor(ColorUtil.rgbToColor(this.outerOutlineRed, green, this.outerOutlineBlue));
        }
        setOuterLineOutlineOpacity(this.outerOutlineOpacity);
        invalidate();
    }

    public void setOuterLineOutLineRedColor(int red) {
        this.outerOutlineRed = red;
        if (this.outerOutlineType == OutlineType.SINGLE_SIDE) {
            this.outerOutlinePaint.setColor(ColorUtil.rgbToColor(red, this.outerOutlineGreen, this.outerOutlineBlue));
        } else {
            this.outerOutlineDoublePaint.setColor(ColorUtil.rgbToColor(red, this.outerOutlineGreen, this.outerOutlineBlue));
        }
        setOuterLineOutlineOpacity(this.outerOutlineOpacity);
        invalidate();
    }

    /**
     * The outer gap is kept only for SINGLE_SIDE, matching setInnerLineOutLinesGapWidth.
     */
    public void setOuterLineOutLinesGapWidth(int gapWidth) {
        if (this.outerOutlineType == OutlineType.SINGLE_SIDE) {
            this.outerOutlineGap = gapWidth;
        }
        invalidate();
    }

    /**
     * Stores the channels so that getOuterLinesOutLinesRGB and setOuterLineOutlineType can rebuild
     * the color later. Only the active outline paint is recolored, and its alpha is then restored.
     */
    public void setOuterLineOutLinesRGBColor(int color) {
        this.outerOutlineRed = Color.red(color);
        this.outerOutlineGreen = Color.green(color);
        this.outerOutlineBlue = Color.blue(color);
        if (this.outerOutlineType == OutlineType.SINGLE_SIDE) {
            this.outerOutlinePaint.setColor(color);
        } else {
            this.outerOutlineDoublePaint.setColor(color);
        }
        setOuterLineOutlineOpacity(this.outerOutlineOpacity);
        invalidate();
    }

    /**
     * As with the inner version, a null type stores the opacity without touching either paint.
     */
    public void setOuterLineOutlineOpacity(int opacity) {
        this.outerOutlineOpacity = opacity;
        if (this.outerOutlineType == OutlineType.DOUBLE_SIDE) {
            this.outerOutlineDoublePaint.setAlpha(opacity);
        } else if (this.outerOutlineType == OutlineType.SINGLE_SIDE) {
            this.outerOutlinePaint.setAlpha(opacity);
        }
        invalidate();
    }

    /**
     * Same width bands and double-side +1 rule as setInnerLineOutlineStrokeWidth, applied to
     * outerOutlineWidthLevel and the outer paints.
     */
    public void setOuterLineOutlineStrokeWidth(float strokeWidth) {
        this.outerOutlineStrokeWidth = strokeWidth;
        if (this.outerOutlineType == OutlineType.SINGLE_SIDE) {
            this.outerOutlinePaint.setStrokeWidth(strokeWidth);
            if (strokeWidth >= 1.0f && strokeWidth <= 2.5f) {
                this.outerOutlineWidthLevel = 1;
            } else if (strokeWidth >= 2.6f && strokeWidth <= 3.5f) {
                this.outerOutlineWidthLevel = 2;
            } else if (strokeWidth >= 3.5f && strokeWidth <= 5.0f) {
                this.outerOutlineWidthLevel = 3;
            }
        } else if (this.outerOutlineType == OutlineType.DOUBLE_SIDE) {
            this.outerOutlineDoublePaint.setStrokeWidth(strokeWidth + 1.0f);
        }
        invalidate();
    }

    /**
     * Reapplies width, opacity and color so that the outer outline paint becoming active picks up
     * the stored settings.
     */
    public void setOuterLineOutlineType(OutlineType outlineType) {
        this.outerOutlineType = outlineType;
        setOuterLineOutlineStrokeWidth(this.outerOutlineStrokeWidth);
        setOuterLineOutlineOpacity(this.outerOutlineOpacity);
        setOuterLineOutLinesRGBColor(getOuterLinesOutLinesRGB());
        invalidate();
    }

    public void setOuterLineRedColor(int red) {
        this.outerLineRed = red;
        this.outerTopPaint.setColor(ColorUtil.rgbToColor(red, this.outerLineGreen, this.outerLineBlue));
        this.outerLeftPaint.setColor(ColorUtil.rgbToColor(this.outerLineRed, this.outerLineGreen, this.outerLineBlue));
        this.outerBottomPaint.setColor(ColorUtil.rgbToColor(this.outerLineRed, this.outerLineGreen, this.outerLineBlue));
        this.outerRightPaint.setColor(ColorUtil.rgbToColor(this.outerLineRed, this.outerLineGreen, this.outerLineBlue));
        setOuterLinesOpacity(this.outerLinesOpacity);
        invalidate();
    }

    /**
     * Length 0 gives outerLinesOffset -28 and 27-pixel bars; length 20 gives -8 and 47-pixel bars.
     */
    public void setOuterLinesLength(int length) {
        this.outerLinesLength = length;
        this.outerLinesOffset = length - 28;
        invalidate();
    }

    /**
     * Margin 0 puts each outer bar's near end 50 pixels from center, and margin 10 moves it to 60.
     */
    public void setOuterLinesMargin(int margin) {
        this.outerLinesMargin = margin;
        this.outerLinesBaseOffset = margin + 105;
        invalidate();
    }

    /**
     * Alpha goes to all four outer paints. Because those paints draw into the offscreen bitmap,
     * the alpha is already in its pixels when the bitmap is composited.
     */
    public void setOuterLinesOpacity(int opacity) {
        this.outerLinesOpacity = opacity;
        this.outerTopPaint.setAlpha(opacity);
        this.outerLeftPaint.setAlpha(this.outerLinesOpacity);
        this.outerBottomPaint.setAlpha(this.outerLinesOpacity);
        this.outerRightPaint.setAlpha(this.outerLinesOpacity);
        invalidate();
    }

    /**
     * The color goes to the four paints and to outerLineRed/Green/Blue. The
     * opacity is re-applied because setColor overwrites the alpha.
     */
    public void setOuterLinesRGBColor(int color) {
        this.outerLineRed = Color.red(color);
        this.outerLineGreen = Color.green(color);
        this.outerLineBlue = Color.blue(color);
        this.outerTopPaint.setColor(color);
        this.outerLeftPaint.setColor(color);
        this.outerBottomPaint.setColor(color);
        this.outerRightPaint.setColor(color);
        setOuterLinesOpacity(this.outerLinesOpacity);
        invalidate();
    }

    /**
     * A fixed angle in degrees, which onDraw uses only while no spin is enabled.
     */
    public void setOuterLinesRotation(float rotation) {
        this.outerLinesRotation = rotation;
        invalidate();
    }

    /**
     * The direction is always stored. A running spin is stopped and restarted with the stored
     * speed so that the new animator counts in the new direction; otherwise the change takes
     * effect at the next startOuterLinesRotation.
     */
    public void setOuterLinesRotationAniDirection(RotationDirection rotationDirection) {
        this.rotationDirection = rotationDirection;
        if (this.rotationAnimator != null && this.rotationAniEnabled) {
            stopOuterLinesRotation();
            startOuterLinesRotation(this.outerLinesRotationSpeed, true);
        }
    }

    /**
     * The speed is always stored, but an animator is retimed only while it runs; speed 10 sets
     * 1000 ms. The negative-duration limit from startOuterLinesRotation applies here as well.
     */
    public void setOuterLinesRotationAniSpeed(int speed) {
        this.outerLinesRotationSpeed = speed;
        int duration = 2000 - (speed * 100);
        ValueAnimator valueAnimator = this.rotationAnimator;
        if (valueAnimator != null && valueAnimator.isRunning() && this.rotationAniEnabled) {
            this.rotationAnimator.setDuration(duration);
        }
    }

    /**
     * Thickness 0 gives a half width of 10, a 20-pixel bar; thickness 5 gives 15, a 30-pixel bar.
     */
    public void setOuterLinesThickness(int thickness) {
        this.outerLinesThickness = thickness;
        this.outerLinesHalfThickness = thickness + 10;
        invalidate();
    }

    /**
     * Ring channels are plain fields that onDraw reads through getRingRGB when it configures the
     * ring view.
     */
    public void setRingBlueColor(int blue) {
        this.ringBlue = blue;
        invalidate();
    }

    public void setRingGreenColor(int green) {
        this.ringGreen = green;
        invalidate();
    }

    public void setRingOpacity(int opacity) {
        this.ringOpacity = opacity;
        invalidate();
    }

    /**
     * Splits color into channels and ignores the alpha byte, since ring alpha lives in
     * ringOpacity. getRingRGB rebuilds the color from the channels.
     */
    public void setRingRGB(int color) {
        setRingRedColor(Color.red(color));
        setRingGreenColor(Color.green(color));
        setRingBlueColor(Color.blue(color));
    }

    /**
     * onDraw draws at radius + 20, so even a radius of 0 draws a 20-pixel ring.
     */
    public void setRingRadius(int radius) {
        this.ringRadius = radius;
        invalidate();
    }

    public void setRingRedColor(int red) {
        this.ringRed = red;
        invalidate();
    }

    /**
     * Passed to the ring view as its segment line width on every draw. It stays 0 until set, since
     * the constructor does not assign it.
     */
    public void setRingThickness(float thickness) {
        this.ringThickness = thickness;
        invalidate();
    }

    /**
     * Decides whether onDraw paints the ring before the inner bars or after the outer bars.
     */
    public void setRingType(RingPosition ringPosition) {
        this.ringType = ringPosition;
        invalidate();
    }
}
