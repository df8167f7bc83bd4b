// Stands in for a renamed library subscription: its listener, the owner it is attached to, and
// whether a detach paused it.
package app.lifecycle;

import palette.ColorPalette;

public final class Subscription {
    public final Listener listener;
    public ColorPalette palette;
    public boolean pending;

    public Subscription(Listener listener) {
        this.listener = listener;
    }

    /** What is paused and resumed with its owner. */
    public interface Listener {
        void pause();

        void resume();
    }
}
