/*
 * Keeps one shared FastOutSlowInInterpolator in INTERPOLATOR, which the snackbar hide animation
 * uses; the linear and decelerate interpolators built in the static block are not kept.
 */
package app.ui2;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public abstract class AnimationInterpolators {
    public static final FastOutSlowInInterpolator INTERPOLATOR;

    static {
        new LinearInterpolator();
        INTERPOLATOR = new FastOutSlowInInterpolator();
        new DecelerateInterpolator();
    }
}
