/*
 * Animates the height of an ExpandableLinearLayout's content view and its snap button together,
 * moving from startHeight up or down by heightDelta. On the last frame it clears the layout's
 * animationStarted and inProgress flags.
 */
package app.blur;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import app.R;
import z3.ui.ExpandableLinearLayout;

public final class ExpandAnimation extends Animation {

    public final ExpandableLinearLayout layout;
    public final int mode;
    public final int startHeight;
    public final int heightDelta;

    public ExpandAnimation(final ExpandableLinearLayout layout, int mode, int startHeight, int heightDelta) {
        this.layout = layout;
        this.mode = mode;
        this.startHeight = startHeight;
        this.heightDelta = heightDelta;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        ExpandableLinearLayout layout = this.layout;
        // The flags are reset only on a frame whose interpolated time is exactly 1.0.
        if (interpolatedTime == 1.0F) {
            layout.animationStarted = false;
            layout.inProgress = false;
        }

        // mode 1 grows from startHeight by heightDelta, any other mode shrinks by it
        ViewGroup.LayoutParams layoutParams = layout.content.getLayoutParams();
        // With startHeight 100 and heightDelta 200 at interpolated time 0.5, mode 1 gives 200 and
        // any other mode gives 0; the int cast drops fractions.
        layoutParams.height = this.mode == 1 ? (int) (this.heightDelta * interpolatedTime + this.startHeight)
                : (int) (this.startHeight - this.heightDelta * interpolatedTime);
        // Writing layoutParams alone does not re-measure; this requestLayout schedules the pass
        // that applies the new height.
        layout.content.findViewById(R.id.expandable_content).requestLayout();
        // The snap button gets the same computed height as the content.
        layout.snapBtn.getLayoutParams().height = this.mode == 1
                ? (int) (this.heightDelta * interpolatedTime + this.startHeight)
                : (int) (this.startHeight - this.heightDelta * interpolatedTime);
    }
}
