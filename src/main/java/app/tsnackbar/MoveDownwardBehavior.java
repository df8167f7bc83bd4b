package app.tsnackbar;

import D.b_2;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Moves the dependent view down so it sits below a snackbar layout.
 */
public class MoveDownwardBehavior extends b_2 {

    public MoveDownwardBehavior()
    {
    }

    @Override
    public final boolean f(View dependent, View dependency)
    {
        // Only snackbar layouts count as dependencies.
        return (dependency instanceof TSnackBar$SnackbarLayout);
    }

    @Override
    public final boolean h(CoordinatorLayout parent, View dependent, View target)
    {
        // Follows the snackbar's bottom edge, never going negative: translation -40 and height 100
        // give 60; fully hidden gives 0.
        float translationY = Math.max( 0, target.getTranslationY() + target.getHeight() );
        dependent.setTranslationY(translationY);
        return true;

    }

}
