package app.crosshair.view;

/**
 * How a line's outline is drawn: SINGLE_SIDE strokes a rect grown around the line, DOUBLE_SIDE
 * strokes the line's own edge. The name() is saved in the crosshair's outline type fields.
 */
public enum OutlineType {
    SINGLE_SIDE,
    DOUBLE_SIDE
}
