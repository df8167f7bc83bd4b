package app.loader;

import app.crosshair.view.CrosshairView;
import app.crosshair2.ImageStyleControls;
import app.crosshair2.InnerLinesPanel;
import colorpicker.ColorRowHolder;
import colorpicker.PickerCallback;
import z3.fragment.GenerateActivity;

/**
 * Colour row callback of the inner lines (kind 0) or the outer lines (kind 1): each channel goes
 * to the preview, and onReset shows the crosshair's colour, black without one.
 */
public final class AdLoader2 implements PickerCallback {
    public final int kind;
    public final Object panel;

    public AdLoader2(InnerLinesPanel panel) {
        this.kind = 0;
        this.panel = panel;
    }

    public AdLoader2(ImageStyleControls panel) {
        this.kind = 1;
        this.panel = panel;
    }

    // The preview, or null while the panel has no owner
    private CrosshairView preview() {
        Object owner = kind == 0 ? ((InnerLinesPanel) panel).owner : ((ImageStyleControls) panel).owner;
        return owner != null ? ((GenerateActivity) owner).previewView : null;
    }

    @Override
    public void onReset() {
        if (kind == 0) {
            InnerLinesPanel lines = (InnerLinesPanel) panel;
            ColorRowHolder row = lines.colorPicker;
            if (row != null) {
                // Inner lines are on unless the crosshair turned them off.
                row.setColor(lines.crosshair != null ? lines.crosshair.innerLineColor : 0xFF000000,
                        lines.crosshair == null || lines.crosshair.innerLinesEnabled);
            }
        } else {
            ImageStyleControls lines = (ImageStyleControls) panel;
            ColorRowHolder row = lines.colorRow;
            if (row != null) {
                // Outer lines are off unless the crosshair turned them on.
                row.setColor(lines.crosshair != null ? lines.crosshair.outerLineColor : 0xFF000000,
                        lines.crosshair != null && lines.crosshair.outerLinesEnabled);
            }
        }
    }

    /**
     * The blue level.
     */
    @Override
    public int indexOfColor(int blue) {
        CrosshairView preview = preview();
        if (preview != null) {
            if (kind == 0) {
                preview.setInnerLineBlueColor(blue);
            } else {
                preview.setOuterLineBlueColor(blue);
            }
        }
        return blue;
    }

    /**
     * The green level.
     */
    @Override
    public int colorAt(int green) {
        CrosshairView preview = preview();
        if (preview != null) {
            if (kind == 0) {
                preview.setInnerLineGreenColor(green);
            } else {
                preview.setOuterLineGreenColor(green);
            }
        }
        return green;
    }

    /**
     * The red level.
     */
    @Override
    public int positionOf(int red) {
        CrosshairView preview = preview();
        if (preview != null) {
            if (kind == 0) {
                preview.setInnerLineRedColor(red);
            } else {
                preview.setOuterLineRedColor(red);
            }
        }
        return red;
    }
}
