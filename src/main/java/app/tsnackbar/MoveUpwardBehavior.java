/*
 * Behavior that lifts a view above a TSnackBar layout by moving it up as far as the snackbar
 * rises.
 */
package app.tsnackbar;


import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class MoveUpwardBehavior extends CoordinatorLayout.Behavior<View> {


    public MoveUpwardBehavior()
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
        // E.g. height 120 at translation 0 gives -120; at translation 120 it gives 0. Never
        // positive.
        float translationY = Math.min( 0, target.getTranslationY() - target.getHeight() );
        dependent.setTranslationY(translationY);
        return true;

    }
}
