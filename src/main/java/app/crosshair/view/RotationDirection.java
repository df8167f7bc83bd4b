package app.crosshair.view;

/**
 * Turning direction of the outer lines' rotation animation: LEFT_SIDE runs 360 to 0 degrees,
 * RIGHT_SIDE 0 to 360.
 */
public enum RotationDirection {
    LEFT_SIDE,
    RIGHT_SIDE
}
