package z3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class WrappingGridView extends GridView {
    public WrappingGridView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // With wrap_content height, measures all rows so the grid does not scroll.
    @Override
    public final void onMeasure(int i, int i2) {
        if (getLayoutParams().height == -2) {
            // Asks for at most a size far larger than any screen, so GridView reports the full
            // height of every row.
            i2 = View.MeasureSpec.makeMeasureSpec(536870911, Integer.MIN_VALUE);
        }
        super.onMeasure(i, i2);
    }
}
