/*
 * A LinearLayout that reports MoveDownwardBehavior through BehaviorProvider.
 */
package z3.core.widget.crosshair.tsnackbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import coordinator.BehaviorProvider;

public class CustomLinearLayout extends LinearLayout implements BehaviorProvider {
    public CustomLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public MoveDownwardBehavior getBehavior() {
        return new MoveDownwardBehavior();
    }
}
