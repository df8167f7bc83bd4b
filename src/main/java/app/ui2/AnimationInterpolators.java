package app.ui2;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import app.anim.CurveInterpolator;

public abstract class AnimationInterpolators {
    /**
     * Shared curve. The snackbar exit slide in this package uses it.
     */
    public static final CurveInterpolator INTERPOLATOR;

    static {
        new LinearInterpolator();
        INTERPOLATOR = new CurveInterpolator(1);
        new DecelerateInterpolator();
    }
}
