package app.crosshair.view;

/**
 * Whether the ring is drawn over the lines and dot or under them. The name() is saved as
 * CustomCrosshair.ringType.
 */
public enum RingPosition {
    ABOVE,
    BELOW
}
