/*
 * When a GamerProgressBar animation ends, sends the splash screen on to the main screen, at most
 * once. It reaches the screen through the bar's progressListener and the SplashActivity that owns
 * it. Cancel and repeat are ignored.
 */
package app.blur;

import android.animation.Animator;

import z3.activity.SplashActivity;
import listeners.ProgressCompleteListener;
import crosshair.ui.GamerProgressBar;
import crosshair.ui.GamerProgressBar.ProgressListener;

public final class ProgressAnimatorListener implements Animator.AnimatorListener {

    public final GamerProgressBar progressBar;

    public ProgressAnimatorListener(GamerProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // With no listener set, the end of the animation does nothing.
        ProgressListener listener = this.progressBar.progressListener;
        if (listener != null) {
            // The listener must be a ProgressCompleteListener owned by a SplashActivity, or this
            // cast throws ClassCastException.
            SplashActivity activity = (SplashActivity) ((ProgressCompleteListener) listener).owner;
            // leave the splash screen only once
            if (!activity.loadingDone) {
                activity.loadingDone = true;
                activity.openMain();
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
            // Start only reads the listener; no state changes here.
            listener.getClass();
        }
    }
}
