package app.ui3;

import z3.ui.CircleView;

/**
 * Views of the BASIC page's controls that its click handler needs: the colour circle.
 */
public final class CrosshairThumbHolder {
    public CircleView circleView;
}
