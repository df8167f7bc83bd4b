package z3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import coordinator.ViewBehavior;

public class MoveWithBottomSheetBehavior extends ViewBehavior {
    public MoveWithBottomSheetBehavior() {}

    @Override
    public final boolean onDependencyChanged(CoordinatorLayout coordinatorLayout, View view, View view2) {
        // Puts this view's bottom edge on the dependency's top. A top of 900 and height 100 give y
        // = 800.
        view.setY(((float) view2.getTop()) - ((float) view.getHeight()));
        return true;
    }

    /**
     * CoordinatorLayout needs this constructor when the behavior is named in a layout attribute.
     */
    public MoveWithBottomSheetBehavior(Context context, AttributeSet attributeSet) {}
}
