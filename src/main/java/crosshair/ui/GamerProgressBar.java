/*
 * Draws a horizontal pill-shaped bar: a dark-grey track across the whole view and a green fill
 * whose width follows progress. setProgress clamps its input and asks for a redraw, and onDraw
 * derives every shape from the view's current size.
 */
package crosshair.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** The splash screen's progress bar: a rounded track filled from the left, 0 to 100. */
public class GamerProgressBar extends View {

    /** Told about the bar's run; the splash screen listens for its end. */
    public interface ProgressListener {
    }

    public ValueAnimator animator;
    public ProgressListener progressListener;
    public int progress;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public GamerProgressBar(Context context) {
        this(context, null);
    }

    public GamerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.DKGRAY);
        fillPaint.setColor(Color.GREEN);
    }

    public void setListener(ProgressListener listener) {
        progressListener = listener;
    }

    public void setProgress(int progress) {
        // Values outside 0 to 100 are pinned, e.g. 150 draws as 100 and -5 as 0, so the fill never
        // runs past the track.
        this.progress = Math.max(0, Math.min(progress, 100));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // Only the right edge changes, reusing the track's rect; on a bar 300 px wide at progress
        // 40, the fill ends at 120 px.
        rect.right = getWidth() * progress / 100f;
        canvas.drawRoundRect(rect, radius, radius, fillPaint);
    }
}
