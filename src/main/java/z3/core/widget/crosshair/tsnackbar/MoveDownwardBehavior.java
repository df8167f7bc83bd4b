/*
 * A behavior that keeps a view just below a TSnackBar$SnackbarLayout as the snackbar moves.
 */
package z3.core.widget.crosshair.tsnackbar;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import coordinator.ViewBehavior;

public class MoveDownwardBehavior extends ViewBehavior {
    @Override
    public final boolean dependsOn(View view, View view2) {
        return view2 instanceof TSnackBar$SnackbarLayout;
    }

    @Override
    public final boolean onDependencyChanged(CoordinatorLayout coordinatorLayout, View view, View view2) {
        // If the snackbar is 120 tall at translation -40, the view moves down 80; at -120 or
        // higher it stays at 0, so it is never pushed upward.
        view.setTranslationY(Math.max(0.0f, view2.getTranslationY() + ((float) view2.getHeight())));
        return true;
    }
}
