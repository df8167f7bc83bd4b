/*
 * When an animation finishes, rewrites the rating dialog owned by the given loader for the chosen
 * star step. It sets the icon, title, message and the action button's text, colors, enabled state
 * and click listener, then fades the icon back in. Steps 1 to 4 route the button to the feedback
 * listener, step 5 routes it to the rate listener, and step 0 disables it. The dialog is reached
 * through the loader's owner field on every access, so that field must hold a RatingDialog or each
 * cast throws ClassCastException.
 */
package app.generate.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

import app.R;
import app.ads.AdLoader2;

public final class FeedbackAnimationListener extends AnimatorListenerAdapter {
    public final AdLoader2 view;
    /**
     * Star step chosen by the caller; only its integer part is used when the animation ends.
     */
    public final float targetStep;

    public FeedbackAnimationListener(AdLoader2 adLoader2, float f) {
        super();
        this.view = adLoader2;
        this.targetStep = f;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // The float step is truncated toward zero, so 2.9 selects case 2 and -0.5 selects case 0.
        // Steps outside 0 to 5 match no case, leave the dialog as it was, and still run the fade
        // below.
        switch((int) this.targetStep) {
            // Step 0 keeps whatever icon is already showing and resets the button to a gray,
            // disabled state with its click listener removed, so taps on it do nothing.
            case 0:
            ((RatingDialog) this.view.owner).title.setText("We are working hard for a better user experience");
            ((RatingDialog) this.view.owner).message.setText("We'd greatly appreciate if you can rate us.");
            ((RatingDialog) this.view.owner).button.setText("FEEDBACK");
            ((RatingDialog) this.view.owner).button.setEnabled(false);
            ((RatingDialog) this.view.owner).button.setBackgroundColor(((RatingDialog) this.view.owner).context.getColor(R.color.editor_button_disabled));
            ((RatingDialog) this.view.owner).button.setTextColor(((RatingDialog) this.view.owner).context.getColor(android.R.color.darker_gray));
            ((RatingDialog) this.view.owner).button.setOnClickListener(null);
            break;

            // Steps 1 to 3 differ only in icon and title. They share the message and the enabled,
            // white-text button wired to feedbackListener.
            case 1:
            ((RatingDialog) this.view.owner).icon.setImageResource(R.drawable.ic_rating_1);
            ((RatingDialog) this.view.owner).title.setText("Terrible!!!");
            ((RatingDialog) this.view.owner).message.setText("We really need your feedback to improve.");
            ((RatingDialog) this.view.owner).button.setText("FEEDBACK");
            ((RatingDialog) this.view.owner).button.setEnabled(true);
            ((RatingDialog) this.view.owner).button.setTextColor(((RatingDialog) this.view.owner).context.getColor(android.R.color.white));
            ((RatingDialog) this.view.owner).button.setBackgroundColor(((RatingDialog) this.view.owner).context.getColor(R.color.idle_action));
            ((RatingDialog) this.view.owner).button.setOnClickListener(((RatingDialog) this.view.owner).feedbackListener);
            break;

            case 2:
            ((RatingDialog) this.view.owner).icon.setImageResource(R.drawable.ic_rating_2);
            ((RatingDialog) this.view.owner).title.setText("Bad!");
            ((RatingDialog) this.view.owner).message.setText("We really need your feedback to improve.");
            ((RatingDialog) this.view.owner).button.setText("FEEDBACK");
            ((RatingDialog) this.view.owner).button.setEnabled(true);
            ((RatingDialog) this.view.owner).button.setTextColor(((RatingDialog) this.view.owner).context.getColor(android.R.color.white));
            ((RatingDialog) this.view.owner).button.setBackgroundColor(((RatingDialog) this.view.owner).context.getColor(R.color.idle_action));
            ((RatingDialog) this.view.owner).button.setOnClickListener(((RatingDialog) this.view.owner).feedbackListener);
            break;

            case 3:
            ((RatingDialog) this.view.owner).icon.setImageResource(R.drawable.ic_rating_3);
            ((RatingDialog) this.view.owner).title.setText("Average");
            ((RatingDialog) this.view.owner).message.setText("We really need your feedback to improve.");
            ((RatingDialog) this.view.owner).button.setText("FEEDBACK");
            ((RatingDialog) this.view.owner).button.setEnabled(true);
            ((RatingDialog) this.view.owner).button.setTextColor(((RatingDialog) this.view.owner).context.getColor(android.R.color.white));
            ((RatingDialog) this.view.owner).button.setBackgroundColor(((RatingDialog) this.view.owner).context.getColor(R.color.idle_action));
            ((RatingDialog) this.view.owner).button.setOnClickListener(((RatingDialog) this.view.owner).feedbackListener);
            break;

            // Step 4 keeps the feedback button but changes the message to ask what would earn five
            // stars.
            case 4:
            ((RatingDialog) this.view.owner).icon.setImageResource(R.drawable.ic_rating_4);
            ((RatingDialog) this.view.owner).title.setText("Good");
            ((RatingDialog) this.view.owner).message.setText("How can we get 5 stars?");
            ((RatingDialog) this.view.owner).button.setText("FEEDBACK");
            ((RatingDialog) this.view.owner).button.setEnabled(true);
            ((RatingDialog) this.view.owner).button.setTextColor(((RatingDialog) this.view.owner).context.getColor(android.R.color.white));
            ((RatingDialog) this.view.owner).button.setBackgroundColor(((RatingDialog) this.view.owner).context.getColor(R.color.idle_action));
            ((RatingDialog) this.view.owner).button.setOnClickListener(((RatingDialog) this.view.owner).feedbackListener);
            break;

            // Only step 5 relabels the button for the store and wires it to rateListener instead
            // of feedbackListener.
            case 5:
            ((RatingDialog) this.view.owner).icon.setImageResource(R.drawable.ic_rating_5);
            ((RatingDialog) this.view.owner).title.setText("We like you too!");
            ((RatingDialog) this.view.owner).message.setText("Rate us 5 stars on Google Play");
            ((RatingDialog) this.view.owner).button.setText("RATE ON GOOGLE PLAY");
            ((RatingDialog) this.view.owner).button.setEnabled(true);
            ((RatingDialog) this.view.owner).button.setTextColor(((RatingDialog) this.view.owner).context.getColor(android.R.color.white));
            ((RatingDialog) this.view.owner).button.setBackgroundColor(((RatingDialog) this.view.owner).context.getColor(R.color.idle_action));
            ((RatingDialog) this.view.owner).button.setOnClickListener(((RatingDialog) this.view.owner).rateListener);
            break;
        }
        // The icon fades from transparent to opaque over 100 ms after every step, including
        // unmatched ones, so the new image appears gradually.
        ObjectAnimator duration = ObjectAnimator.ofFloat(((RatingDialog) this.view.owner).icon, "alpha", 0.0f, 1.0f).setDuration(100L);
        duration.start();
    }
}
