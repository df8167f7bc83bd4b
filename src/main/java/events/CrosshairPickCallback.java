package events;

import app.clicks.CrosshairFragment;

/**
 * Tells the BASIC page which crosshair was picked; target is the page whose preview shows it.
 */
public final class CrosshairPickCallback {
    public final CrosshairFragment target;

    public CrosshairPickCallback(CrosshairFragment target) {
        this.target = target;
    }
}
