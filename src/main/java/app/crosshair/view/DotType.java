package app.crosshair.view;

/**
 * Shape of the centre dot. The constant's name() is saved as CustomCrosshair.dotType.
 */
public enum DotType {
    SQUARE_FILLED,
    CIRCLE_FILLED,
    TRIANGLE_FILLED,
    SQUARE,
    CIRCLE,
    TRIANGLE,
    HEXAGRAM,
    STAR_FILLED,
    STAR,
    HEART_FILLED,
    HEART
}
