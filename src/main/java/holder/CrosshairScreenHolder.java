package holder;

import app.clicks.CrosshairFragment;
import ui2.AttachStateListener;

/**
 * Carries the screen a dialog works for. kind tells what target is: 2 a CrosshairFragment whose
 * preview the palette and backlit pages update, 4 a CrosshairPickerDialog, 16 a snackbar.
 */
public final class CrosshairScreenHolder implements AttachStateListener {
    public final int kind;
    public final Object target;

    public CrosshairScreenHolder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * which 1 is the crosshair colour, 2 the backlit glow colour. Both are applied to the
     * fragment's preview and saved there.
     */
    public final void updateColor(int color, int which) {
        CrosshairFragment fragment = (CrosshairFragment) this.target;
        if (which == 1) {
            fragment.color = color;
            fragment.setCrosshairColor(color);
        } else {
            fragment.backlitColor = color;
            fragment.updateBacklit(fragment.backlitRadius, color);
        }
    }
}
