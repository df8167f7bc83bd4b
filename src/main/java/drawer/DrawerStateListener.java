package drawer;

import androidx.drawerlayout.widget.DrawerLayout;

import z3.activity.MainActivity;

/** Follows the main screen's drawer; the screen needs nothing beyond the toggle's own handling. */
public final class DrawerStateListener extends DrawerLayout.SimpleDrawerListener {
    public final MainActivity activity;
    public final int kind;

    public DrawerStateListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}
