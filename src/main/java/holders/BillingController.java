package holders;

import android.view.View;

/**
 * Views of one backlit colour row: the colour swatch, the frame the glow is layered in and the
 * outer frame that carries the selection border.
 */
public final class BillingController {
    public final int kind;
    public final View root;
    public final View view;
    public final View frame;
    public final View outerFrame;

    public BillingController(View root, View view, View frame, View outerFrame, int kind) {
        this.kind = kind;
        this.root = root;
        this.view = view;
        this.frame = frame;
        this.outerFrame = outerFrame;
    }
}
