/*
 * Finds the offset include's four child views by id and returns them with the root in one binding,
 * or throws when any view is absent. The nested checks run in a fixed order (reset, value,
 * decrease, increase) and stop at the first null.
 */
package controls;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * The offset include of the control panel: the d-pad step with its minus and plus buttons and a
 * button that puts the step back.
 */
public final class ButtonBinding {
    public final LinearLayout root;
    public final ImageView actionButton;
    public final TextView offsetText;
    public final ImageView decreaseButton;
    public final ImageView increaseButton;

    private ButtonBinding(LinearLayout root, ImageView actionButton, TextView offsetText,
                          ImageView decreaseButton, ImageView increaseButton) {
        this.root = root;
        this.actionButton = actionButton;
        this.offsetText = offsetText;
        this.decreaseButton = decreaseButton;
        this.increaseButton = increaseButton;
    }

    /** Throws a NullPointerException naming the first view the layout lacks. */
    public static ButtonBinding bind(View view) {
        // id always holds the id of the lookup in progress, so when a check fails and control
        // falls through to the throw, the message names that view; e.g. a missing offset_decrease
        // leaves id at R.id.offset_decrease.
        int id = R.id.offset_reset;
        ImageView actionButton = ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            id = R.id.offset_value;
            TextView offsetText = ViewBindings.findChildViewById(view, id);
            if (offsetText != null) {
                id = R.id.offset_decrease;
                ImageView decreaseButton = ViewBindings.findChildViewById(view, id);
                if (decreaseButton != null) {
                    id = R.id.offset_increase;
                    ImageView increaseButton = ViewBindings.findChildViewById(view, id);
                    if (increaseButton != null) {
                        // The root must be a LinearLayout; otherwise the cast throws a
                        // ClassCastException.
                        return new ButtonBinding((LinearLayout) view, actionButton, offsetText, decreaseButton, increaseButton);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
