package app.palette;

import app.callback.CrosshairPanel;

/**
 * Links the palette list to the panel whose colour it sets.
 */
public final class PaletteColorCallback {
    public final CrosshairPanel owner;

    public PaletteColorCallback(CrosshairPanel owner) {
        this.owner = owner;
    }
}
