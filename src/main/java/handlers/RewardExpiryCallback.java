package handlers;

import colorpicker.GapPanel;
import colorpicker.GapSettings;
import colorpicker.PickerCallback;

/**
 * Colour row callback of an outline panel: onReset shows the outline colour from the settings the
 * panel was bound with, and each channel goes on to the panel's own callback.
 */
public final class RewardExpiryCallback implements PickerCallback {
    public final GapPanel panel;
    public final int kind;
    public final GapSettings settings;
    public final boolean flag;

    public RewardExpiryCallback(GapPanel panel, int kind, GapSettings settings, boolean flag) {
        this.panel = panel;
        this.kind = kind;
        this.settings = settings;
        this.flag = flag;
    }

    @Override
    public void onReset() {
        if (panel.colorRow != null) {
            panel.colorRow.setColor(settings.gapStyle, settings.enabled);
        }
    }

    @Override
    public int indexOfColor(int blue) {
        panel.callback.indexOfColor(blue);
        return blue;
    }

    @Override
    public int colorAt(int green) {
        panel.callback.colorAt(green);
        return green;
    }

    @Override
    public int positionOf(int red) {
        panel.callback.positionOf(red);
        return red;
    }
}
