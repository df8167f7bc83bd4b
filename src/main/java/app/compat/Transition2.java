package app.compat;

import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The subscription screen's store container and its restore link, handed to the screen's click
 * listener.
 */
public final class Transition2 {
    public FrameLayout container;
    public TextView actionView;
}
