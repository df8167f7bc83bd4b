/*
 * Draws a filled circle centred in the view with a ring just inside its edge, both sized by the
 * shorter side. setCircleColor sets the fill and a lighter ring. setEnabled swaps the fill while
 * keeping circleColor, so re-enabling restores it. ambientEnabled is checked at draw time to blur
 * the ring.
 */
package z3.ui;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleView extends View {
    public boolean ambientEnabled;
    public int circleColor;
    public final Paint fillPaint;
    public final Paint strokePaint;

    public CircleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.ambientEnabled = false;
        this.circleColor = -1;
        setLayerType(1, (Paint) null);
        Paint paint = new Paint();
        this.fillPaint = paint;
        paint.setColor(this.circleColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        Paint paint2 = new Paint();
        this.strokePaint = paint2;
        paint2.setStrokeWidth(8.0f);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setAntiAlias(true);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeJoin(Paint.Join.ROUND);
        paint2.setStrokeCap(Paint.Cap.ROUND);
        int alpha = Color.alpha(this.circleColor);
        // Splits the low 24 bits of circleColor into channels by printing them as hex and parsing
        // them back. Each channel j becomes round((255 - j) * 30) + j, so 255 stays 255.
        long parseLong = Long.parseLong(String.format("#%06X", new Object[]{Integer.valueOf(16777215 & this.circleColor)}).substring(1), 16);
        long j = parseLong >> 16;
        long j2 = (parseLong >> 8) & 255;
        long j3 = parseLong & 255;
        paint2.setColor(Color.argb(alpha, (int) (Math.round((255.0 - j) * 30.0) + j), (int) (Math.round((255.0 - j2) * 30.0) + j2), (int) (Math.round((255.0 - j3) * 30.0) + j3)));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() / 2;
        int height = getHeight() / 2;
        int min = Math.min(width, height);
        float f = (float) width;
        float f2 = (float) height;
        canvas.drawCircle(f, f2, (float) min, this.fillPaint);
        // The filter is replaced only when ambientEnabled disagrees with the paint.
        // setEnableAmbient does not invalidate, so a change appears on the next redraw.
        if (this.ambientEnabled != (this.strokePaint.getMaskFilter() != null)) {
            this.strokePaint.setMaskFilter(this.ambientEnabled ? new BlurMaskFilter(10.0f, BlurMaskFilter.Blur.NORMAL) : null);
        }
        // The 4 is half the 8-pixel stroke, so the ring's outer edge meets the fill's edge.
        canvas.drawCircle(f, f2, ((float) min) - 4.0f, this.strokePaint);
    }

    public void setCircleColor(int i) {
        this.circleColor = i;
        this.fillPaint.setColor(i);
        // Each channel is scaled by 1.2 and capped at 255: 100 becomes 120 and 230 becomes 255.
        // Color.rgb makes the ring opaque.
        this.strokePaint.setColor(Color.rgb(Math.min(255, (int) (((float) Color.red(i)) * 1.2f)), Math.min(255, (int) (((float) Color.green(i)) * 1.2f)), Math.min(255, (int) (((float) Color.blue(i)) * 1.2f))));
        invalidate();
    }

    public void setEnableAmbient(boolean z) {
        this.ambientEnabled = z;
    }

    @Override
    public void setEnabled(boolean z) {
        super.setEnabled(z);
        if (!z) {
            this.fillPaint.setColor(-7829368);
        } else {
            setCircleColor(this.circleColor);
        }
        invalidate();
    }
}
