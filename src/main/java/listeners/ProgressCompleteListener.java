package listeners;

import crosshair.ui.GamerProgressBar;
import z3.activity.SplashActivity;

/** The splash screen's progress listener; the bar's animator opens the main screen through it. */
public final class ProgressCompleteListener implements GamerProgressBar.ProgressListener {
    public final SplashActivity owner;

    public ProgressCompleteListener(SplashActivity owner) {
        this.owner = owner;
    }
}
