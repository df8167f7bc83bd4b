package app.blur;

import android.animation.Animator;

import z3.activity.SplashActivity;
import app.callbacks.ProgressCallback;
import app.ui.GamerProgressBar;

public final class ProgressAnimatorListener implements Animator.AnimatorListener {

    public final GamerProgressBar progressBar;

    public ProgressAnimatorListener(GamerProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * An Animator calls onAnimationEnd after onAnimationCancel, so a cancelled run still opens the
     * next screen.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ProgressListener listener = this.progressBar.progressListener;
        if (listener != null) {
            // The listener must be a ProgressCallback whose owner is a SplashActivity, or this
            // cast throws ClassCastException.
            SplashActivity activity = (SplashActivity) ((ProgressCallback) listener).owner;
            // leave the splash screen only once
            if (!activity.nextScreenOpened) {
                // The flag is set before the call so a second end event does nothing.
                activity.nextScreenOpened = true;
                activity.openNextScreen();
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        ProgressListener listener = this.progressBar.progressListener;
        if (listener != null) {
            // This only touches the listener; starting has no other effect.
            listener.getClass();
        }
    }
}
