/*
 * LinearLayout that CoordinatorLayout gives a MoveDownwardBehavior, so it slides down below a
 * TSnackBar layout.
 */
package app.tsnackbar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class CustomLinearLayout extends LinearLayout implements CoordinatorLayout.AttachedBehavior {

    public CustomLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * A new behavior is created each time one is asked for.
     */
    @Override
    public MoveDownwardBehavior getBehavior() {
        return new MoveDownwardBehavior();
    }
}
