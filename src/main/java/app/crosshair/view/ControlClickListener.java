package app.crosshair.view;

import android.animation.ValueAnimator;

/**
 * Update listener of the outer lines' rotation animators. Kind 0 is the running turn, kind 1 the
 * ease back to 0 after a stop; both move the animated angle and redraw the view.
 */
public final class ControlClickListener implements ValueAnimator.AnimatorUpdateListener {

    public final CrosshairView view;
    public final int kind;

    public ControlClickListener(CrosshairView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.outerLinesRotationValue = (Float) animation.getAnimatedValue();
        view.invalidate();
    }
}
