/*
 * Passes each animated value of a ValueAnimator to the progress bar on every frame.
 */
package progress;

import android.animation.ValueAnimator;

import crosshair.ui.GamerProgressBar;

/** Kind 2 moves the splash screen's progress bar along with its animator. */
public final class ProgressUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final GamerProgressBar progressBar;
    public final int kind;

    public ProgressUpdater(GamerProgressBar progressBar, int kind) {
        this.progressBar = progressBar;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires the animator to produce Integer values, as ofInt does; float values
        // would throw ClassCastException.
        progressBar.setProgress((Integer) animation.getAnimatedValue());
    }
}
