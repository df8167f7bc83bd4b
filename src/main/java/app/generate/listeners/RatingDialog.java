package app.generate.listeners;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.button.MaterialButton;

import app.R;
import app.ads.AdLoader2;
import app.main.MainActivityCallbacks;

/**
 * Asks for a star rating. Each rating fades the icon out; FeedbackAnimationListener then shows
 * the matching text and routes the button: five stars to the store listing, fewer to the report
 * screen.
 */
public final class RatingDialog extends AppCompatDialog {
    public final Context context;
    public final MainActivityCallbacks callbacks;
    public ImageView icon;
    public TextView title;
    public TextView message;
    public MaterialButton button;
    public RatingBar ratingBar;
    public final RatingDialogClickListener rateListener = new RatingDialogClickListener(this, 0);
    public final RatingDialogClickListener feedbackListener = new RatingDialogClickListener(this, 1);

    public RatingDialog(Context context, MainActivityCallbacks callbacks) {
        super(context);
        this.context = context;
        this.callbacks = callbacks;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rating);
        icon = findViewById(R.id.rating_icon);
        title = findViewById(R.id.rating_title);
        message = findViewById(R.id.rating_message);
        button = findViewById(R.id.rating_button);
        ratingBar = findViewById(R.id.rating_bar);
        // Starts on the neutral prompt, with the button off until a star is picked.
        showStep(0);
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> showStep(rating));
    }

    // Fades the icon out; the listener swaps the content for the step and fades it back in.
    private void showStep(float step) {
        ObjectAnimator fade = ObjectAnimator.ofFloat(icon, "alpha", 1.0f, 0.0f).setDuration(100L);
        fade.addListener(new FeedbackAnimationListener(new AdLoader2(this), step));
        fade.start();
    }

    public void startActivity(Intent intent) {
        context.startActivity(intent);
    }
}
