package app.bridge;

/**
 * Passes a crosshair choice on to its owner. kind tells what owner is: 4 a CrosshairPickerDialog.
 */
public final class CrosshairSelectListener {
    public final int kind;
    public final Object owner;

    public CrosshairSelectListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
