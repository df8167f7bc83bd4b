// Stands in for DivKit's slide transition, renamed: an appearing view slides in from the edge, a
// disappearing one slides out to it, by the given distance or else by the scene's size.
package h5;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.transition.TransitionValues;
import android.transition.Visibility;
import android.view.View;
import android.view.ViewGroup;

import s6.yk;

public final class l_2 extends Visibility {
    public final yk edge;
    public final Float distance;

    public l_2(yk edge, Float distance) {
        this.edge = edge;
        this.distance = distance;
    }

    @Override
    public Animator onAppear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        return slideAnimator(view, offset(sceneRoot), 0.0f);
    }

    @Override
    public Animator onDisappear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        return slideAnimator(view, 0.0f, offset(sceneRoot));
    }

    private boolean horizontal() {
        return edge == yk.LEFT || edge == yk.RIGHT;
    }

    private float offset(ViewGroup sceneRoot) {
        float size = distance != null ? distance : (horizontal() ? sceneRoot.getWidth() : sceneRoot.getHeight());
        return edge == yk.LEFT || edge == yk.TOP ? -size : size;
    }

    private Animator slideAnimator(View view, float from, float to) {
        return ObjectAnimator.ofFloat(view, horizontal() ? View.TRANSLATION_X : View.TRANSLATION_Y, from, to);
    }
}
