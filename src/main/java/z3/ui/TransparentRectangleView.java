/*
 * Paints a checkerboard of squares in two alternating colors. numBlocks acts as the target square
 * size in pixels. onSizeChanged derives the column and row counts and a common square size from
 * it, and onDraw fills the grid from the top-left corner.
 */
package z3.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class TransparentRectangleView extends View {
    public int blockCountX;
    public int blockCountY;
    public int blockSize;
    private int numBlocks = 1;
    public final Paint evenBlockPaint = new Paint();
    public final Paint oddBlockPaint;

    public TransparentRectangleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.evenBlockPaint.setColor(Color.parseColor("#333333"));
        Paint.Style style = Paint.Style.FILL;
        this.evenBlockPaint.setStyle(style);
        Paint paint = new Paint();
        this.oddBlockPaint = paint;
        paint.setColor(Color.parseColor("#636363"));
        paint.setStyle(style);
        setNumBlocks(22);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < this.blockCountX; i++) {
            for (int i2 = 0; i2 < this.blockCountY; i2++) {
                // An even (column + row) takes one paint, so neighbours in both directions
                // alternate.
                if ((i + i2) % 2 == 0) {
                    int i3 = this.blockSize;
                    canvas.drawRect((float) (i * i3), (float) (i2 * i3), (float) ((i + 1) * i3), (float) ((i2 + 1) * i3), this.evenBlockPaint);
                } else {
                    int i4 = this.blockSize;
                    canvas.drawRect((float) (i * i4), (float) (i2 * i4), (float) ((i + 1) * i4), (float) ((i2 + 1) * i4), this.oddBlockPaint);
                }
            }
        }
    }

    @Override
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        // With a width of 1080, a height of 1920 and 22: there are 49 columns and 87 rows, and
        // blockSize is min(22, 22) = 22. The leftover 2 and 6 pixels stay unpainted. Math.max
        // keeps the counts at 1 or more for division.
        int max = Math.max(1, i / this.numBlocks);
        int max2 = Math.max(1, i2 / this.numBlocks);
        this.blockSize = Math.min(i / max, i2 / max2);
        // The counts are overwritten, but a later size change starts again from the value given to
        // setNumBlocks.
        this.blockCountX = max;
        this.blockCountY = max2;
        invalidate();
    }

    public void setNumBlocks(int i) {
        // Counts set here are drawn with the existing blockSize until the next size change
        // recomputes both.
        this.numBlocks = Math.max(1, i);
        this.blockCountX = Math.max(1, i);
        this.blockCountY = Math.max(1, i);
        invalidate();
    }
}
