package app.reward;

import android.view.View;
import android.widget.LinearLayout;

/**
 * View binding of a background colour carousel item (kind 13): its root and colour swatch.
 */
public final class RewardExpiryCallback {
    public final int kind;
    public final LinearLayout root;
    public final View colorView;

    public RewardExpiryCallback(int kind, LinearLayout root, View colorView) {
        this.kind = kind;
        this.root = root;
        this.colorView = colorView;
    }
}
