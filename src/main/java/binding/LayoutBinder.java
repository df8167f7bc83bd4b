/*
 * Binds the d-pad layout's root and its five image buttons into one object, looking each child up
 * by id once. The constructor is private, so bind is the only way in, and it either returns a full
 * binding or throws.
 */
package binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * The d-pad include of the control panel: four arrows around a center button.
 */
public final class LayoutBinder {
    public final ConstraintLayout container;
    public final ImageView centerButton;
    public final ImageView topButton;
    public final ImageView leftButton;
    public final ImageView rightButton;
    public final ImageView bottomButton;

    private LayoutBinder(ConstraintLayout container, ImageView centerButton, ImageView topButton,
                         ImageView leftButton, ImageView rightButton, ImageView bottomButton) {
        this.container = container;
        this.centerButton = centerButton;
        this.topButton = topButton;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.bottomButton = bottomButton;
    }

    /** Throws a NullPointerException naming the first view the layout lacks. */
    public static LayoutBinder bind(View view) {
        // The id order matches the constructor's button order (center, up, left, right, down), so
        // buttons[0] to buttons[4] land in the right fields; reordering one side without the other
        // swaps the arrows.
        int[] ids = {R.id.dpad_center, R.id.dpad_up, R.id.dpad_left, R.id.dpad_right, R.id.dpad_down};
        ImageView[] buttons = new ImageView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            buttons[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (buttons[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        // The root itself must be a ConstraintLayout; any other view type fails here with a
        // ClassCastException.
        return new LayoutBinder((ConstraintLayout) view, buttons[0], buttons[1], buttons[2], buttons[3], buttons[4]);
    }
}
