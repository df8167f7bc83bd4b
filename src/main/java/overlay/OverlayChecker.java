package overlay;

import app.crosshair.view.OutlineType;

/**
 * Reads an outline type stored by its name.
 */
public final class OverlayChecker {
    private OverlayChecker() {
    }

    /** "SINGLE_SIDE" gives SINGLE_SIDE; any other name DOUBLE_SIDE, as the crosshair view reads it. */
    public static OutlineType parseOutlineType(String name) {
        return "SINGLE_SIDE".equals(name) ? OutlineType.SINGLE_SIDE : OutlineType.DOUBLE_SIDE;
    }
}
