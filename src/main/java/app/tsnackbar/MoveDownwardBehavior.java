/*
 * Behavior that keeps a view below a TSnackBar layout by moving it down as far as the snackbar
 * reaches.
 */
package app.tsnackbar;


import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class MoveDownwardBehavior extends CoordinatorLayout.Behavior<View> {

    public MoveDownwardBehavior()
    {
    }

    @Override
    public final boolean layoutDependsOn(CoordinatorLayout parent, View dependent, View dependency)
    {
        return (dependency instanceof TSnackBar$SnackbarLayout);
    }

    @Override
    public final boolean onDependentViewChanged(CoordinatorLayout parent, View dependent, View target)
    {
        // E.g. height 120 at translation -120 gives 0; at translation 0 it gives 120. Never
        // negative.
        float translationY = Math.max( 0, target.getTranslationY() + target.getHeight() );
        dependent.setTranslationY(translationY);
        return true;

    }

}
