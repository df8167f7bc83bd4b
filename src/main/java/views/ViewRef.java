package views;

import android.view.View;

/**
 * Holds the view a helper works on.
 */
public final class ViewRef {
    public final View view;

    public ViewRef(View view) {
        this.view = view;
    }
}
