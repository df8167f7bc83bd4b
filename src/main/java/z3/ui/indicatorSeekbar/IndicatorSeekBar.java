/*
 * Draws a track, a thumb and the current value above it, and turns touches along the track into a
 * value between min and max. Every stored value passes through clamp, which holds it inside the
 * range and rounds it to a whole number or to one decimal. onDraw and seekTo both measure the
 * track with trackStart and trackEnd, so a value drawn at some x is the value a touch at that x
 * produces. A drag reports start, then onSeeking only for changed values, then stop.
 */
package z3.ui.indicatorSeekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import app.R;

/**
 * A seek bar between isb_min and isb_max that shows its value above the thumb. With
 * isb_progress_value_float the value keeps one decimal, otherwise it is a whole number.
 */
public class IndicatorSeekBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float trackHeight;
    private float min;
    private float max;
    private float progress;
    private boolean floatValue;
    private OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IndicatorSeekBar);
        min = a.getFloat(R.styleable.IndicatorSeekBar_isb_min, 0.0f);
        max = a.getFloat(R.styleable.IndicatorSeekBar_isb_max, 100.0f);
        floatValue = a.getBoolean(R.styleable.IndicatorSeekBar_isb_progress_value_float, false);
        // clamp reads min, max and floatValue, so those three must be read first; 42.64 becomes
        // 42.6 in float mode and 43 otherwise.
        progress = clamp(a.getFloat(R.styleable.IndicatorSeekBar_isb_progress, min));
        a.recycle();
        thumbRadius = dp(8);
        trackHeight = dp(3);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float clamp(float value) {
        // If max is below min, Math.min yields at most max and Math.max then returns min for every
        // input.
        float clamped = Math.max(min, Math.min(max, value));
        return floatValue ? Math.round(clamped * 10.0f) / 10.0f : Math.round(clamped);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    /** Sets the value without telling the listener. */
    public void setProgress(float value) {
        progress = clamp(value);
        invalidate();
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public float getProgressFloat() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Thumb diameter plus one and a half text heights, plus vertical padding; with a 16 px
        // radius and 22 px text that is 32 + 33 = 65 px before padding.
        int height = (int) (thumbRadius * 2 + textPaint.getTextSize() * 1.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private float trackStart() {
        // Inset by the thumb radius at both ends so the circle drawn at either end of the track
        // stays within the padding.
        return getPaddingLeft() + thumbRadius;
    }

    private float trackEnd() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float start = trackStart();
        float end = trackEnd();
        // The thumb's centre sits one radius above the bottom padding, leaving the space above it
        // for the label.
        float centerY = getHeight() - getPaddingBottom() - thumbRadius;
        // Linear map from value to x: min 0, max 100 and progress 25 on a track from 20 to 220
        // gives 70; an empty range keeps the thumb at the start instead of dividing by zero.
        float thumbX = max > min ? start + (end - start) * (progress - min) / (max - min) : start;
        canvas.drawRect(start, centerY - trackHeight / 2, end, centerY + trackHeight / 2, trackPaint);
        canvas.drawRect(start, centerY - trackHeight / 2, thumbX, centerY + trackHeight / 2, progressPaint);
        canvas.drawCircle(thumbX, centerY, thumbRadius, progressPaint);
        // Whole mode prints the int, so 43 shows as 43 rather than 43.0.
        String text = floatValue ? String.valueOf(progress) : String.valueOf(getProgress());
        canvas.drawText(text, thumbX, centerY - thumbRadius - dp(4), textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking the gesture over once the finger moves.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Start is reported before the first seekTo, so the listener sees it ahead of any
                // onSeeking.
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                seekTo(event.getX());
                // Returning true on down is what makes the view receive the move and up events
                // that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Moves the thumb under the finger and tells the listener when the value changed. */
    private void seekTo(float x) {
        float start = trackStart();
        float end = trackEnd();
        // A finger past either end gives a fraction outside 0 to 1: x 270 on a track from 20 to
        // 220 gives 1.25, value 125, clamped to 100.
        float fraction = end > start ? (x - start) / (end - start) : 0.0f;
        float value = clamp(min + (max - min) * fraction);
        // Compared after rounding, so moves within one step fire nothing.
        if (value != progress) {
            progress = value;
            invalidate();
            if (listener != null) {
                listener.onSeeking(new SeekParams(this, getProgress(), progress, true));
            }
        }
    }
}
