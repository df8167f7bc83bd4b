// Stands in for DivKit's scale transition, renamed: an appearing view grows from the given scale
// to full size, a disappearing one shrinks to it.
package h5;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.transition.TransitionValues;
import android.transition.Visibility;
import android.view.View;
import android.view.ViewGroup;

public final class j_2 extends Visibility {
    public final float scale;

    public j_2(float scale) {
        this.scale = scale;
    }

    @Override
    public Animator onAppear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        return scaleAnimator(view, scale, 1.0f);
    }

    @Override
    public Animator onDisappear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        return scaleAnimator(view, 1.0f, scale);
    }

    private static Animator scaleAnimator(View view, float from, float to) {
        return ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, from, to),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, from, to));
    }
}
