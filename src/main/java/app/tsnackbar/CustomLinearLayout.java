package app.tsnackbar;

import D.a_2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class CustomLinearLayout extends LinearLayout implements a_2 {

    public CustomLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Returns a new behaviour on each call; it keeps this layout below a top snackbar.
     */
    @Override
    public MoveDownwardBehavior getBehavior() {
        return new MoveDownwardBehavior();
    }
}
