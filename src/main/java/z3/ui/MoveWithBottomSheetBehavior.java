/*
 * A CoordinatorLayout behavior that keeps a view resting on top of any sibling whose behavior is a
 * BottomSheetBehavior.
 */
package z3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class MoveWithBottomSheetBehavior extends CoordinatorLayout.Behavior<View> {
    public MoveWithBottomSheetBehavior() {}

    // Follows the bottom sheet, so onDependentViewChanged runs whenever it moves
    @Override
    public final boolean layoutDependsOn(CoordinatorLayout coordinatorLayout, View view, View view2) {
        // The cast relies on the sibling being a CoordinatorLayout child, which carries
        // CoordinatorLayout.LayoutParams.
        return ((CoordinatorLayout.LayoutParams) view2.getLayoutParams()).getBehavior() instanceof BottomSheetBehavior;
    }

    @Override
    public final boolean onDependentViewChanged(CoordinatorLayout coordinatorLayout, View view, View view2) {
        // With the sheet's top at 1500 and a view 200 tall, y becomes 1300, so the view's bottom
        // meets the sheet.
        view.setY(((float) view2.getTop()) - ((float) view.getHeight()));
        return true;
    }

    /**
     * This signature lets CoordinatorLayout create the behavior when a layout attribute names it.
     */
    public MoveWithBottomSheetBehavior(Context context, AttributeSet attributeSet) {}
}
