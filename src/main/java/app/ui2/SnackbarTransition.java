/*
 * Animation listener for a snackbar's slide, with kind fixing the phase: the one-argument
 * constructor builds the entry listener (kind 0) and the two-argument constructor the exit
 * listener (kind 1). Entry fades in the message, and the action button when visible, then restarts
 * the controller's timeout. Exit fades them out, then reports the snackbar hidden.
 */
package app.ui2;

import app.manager.BillingController;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewCompat;
import app.tsnackbar.TSnackBar$SnackbarLayout;

public final class SnackbarTransition extends ViewPropertyAnimatorListenerAdapter {
    public final int kind;
    public final Navigator snackbar;

    public SnackbarTransition(Navigator navigator) {
        this.kind = 0;
        this.snackbar = navigator;
    }

    @Override // app.view.ViewAnimationListener
    public final void onAnimationStart(android.view.View view) {
        switch (this.kind) {
            case 0:
                TSnackBar$SnackbarLayout snackbarLayout = this.snackbar.layout;
                snackbarLayout.messageView.setAlpha(0.0f);
                ViewPropertyAnimatorCompat messageAnimator = ViewCompat.animate(snackbarLayout.messageView);
                messageAnimator.alpha(1.0f);
                messageAnimator.setDuration(180L);
                // The 70 ms delay plus the 180 ms fade ends 250 ms after the animation starts.
                messageAnimator.setStartDelay(70L);
                messageAnimator.start();
                // A hidden action button is left untouched, so the fade cannot bring it into view.
                if (snackbarLayout.actionButton.getVisibility() == 0) {
                    snackbarLayout.actionButton.setAlpha(0.0f);
                    ViewPropertyAnimatorCompat actionAnimator = ViewCompat.animate(snackbarLayout.actionButton);
                    actionAnimator.alpha(1.0f);
                    actionAnimator.setDuration(180L);
                    actionAnimator.setStartDelay(70L);
                    actionAnimator.start();
                    return;
                }
                return;
            default:
                TSnackBar$SnackbarLayout snackbarLayout2 = this.snackbar.layout;
                snackbarLayout2.messageView.setAlpha(1.0f);
                ViewPropertyAnimatorCompat messageAnimator2 = ViewCompat.animate(snackbarLayout2.messageView);
                messageAnimator2.alpha(0.0f);
                messageAnimator2.setDuration(180L);
                // The exit fade starts at once and lasts 180 ms, so it ends inside the 250 ms
                // slide the handler uses for hiding.
                messageAnimator2.setStartDelay(0L);
                messageAnimator2.start();
                if (snackbarLayout2.actionButton.getVisibility() == 0) {
                    snackbarLayout2.actionButton.setAlpha(1.0f);
                    ViewPropertyAnimatorCompat actionAnimator2 = ViewCompat.animate(snackbarLayout2.actionButton);
                    actionAnimator2.alpha(0.0f);
                    actionAnimator2.setDuration(180L);
                    actionAnimator2.setStartDelay(0L);
                    actionAnimator2.start();
                    return;
                }
                return;
        }
    }

    @Override // app.view.ViewAnimationListener
    public final void onAnimationEnd(android.view.View view) {
        switch (this.kind) {
            case 0:
                Navigator snackbar = this.snackbar;
                snackbar.getClass();
                BillingController controller = BillingController.getInstance();
                SnackbarHolder holder = snackbar.holder;
                // The timeout is scheduled under the controller's lock, and only while this
                // snackbar is still current, so a snackbar replaced during the entry animation
                // starts no timer.
                synchronized (controller.lock) {
                    if (controller.isCurrent(holder)) {
                        controller.scheduleTimeout((PendingRecord) controller.pending);
                    }
                }
                return;
            default:
                // The hidden report waits for the slide's end, after the fade has already run.
                this.snackbar.onViewHidden();
                return;
        }
    }

    public SnackbarTransition(Navigator navigator, int event) {
        this.kind = 1;
        this.snackbar = navigator;
    }
}
