/*
 * Lets the user unlock one reward feature, named by the serializable "featureName" intent extra.
 * onCreate inflates the layout, verifies that six required views exist and fills in the title and
 * description. It routes clicks on three buttons to a single UnlockClickListener and makes the
 * trailing terms text a link handled by a TermsClickListener. On every resume it checks
 * AppPreferences for that feature being unlocked, or for an active subscription. If either holds,
 * it posts an UnlockRunnable on the UI thread.
 */
package z3.core.widget.crosshair.ads.rewards;

import ads.UnlockTracker;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.google.android.play.core.appupdate.b_2;

import helpers.ActionHolder;

import unlock.RewardFeature;
import unlock.TermsClickListener;
import unlock.UnlockClickListener;
import unlock.UnlockRunnable;

import z3.core.widget.crosshair.AppPreferences;

public class RewardUnlockActivity extends AppCompatActivity {

    public static final int DEFAULT_INT = 0;

    public MaterialButton unlockButton;
    /**
     * Preferences singleton, queried in onResume for unlocked features and subscription state.
     */
    public AppPreferences subscriptionStore;
    /**
     * Must be non-null once onCreate has run, because onResume calls name() on it.
     */
    public RewardFeature featureName;
    public ActionHolder actionHolder;
    public UnlockTracker unlockTracker;
    /**
     * Starts false; nothing in this class changes it.
     */
    public boolean isUnlocked = false;

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558445, null, false);
        // missingId is set to each id before its lookup. If any lookup returns null, control falls
        // out of the nested checks, and the exception at the end names the first view that was
        // absent.
        int missingId = 2131362193;
        TextView descriptionView = (TextView) b_2.q(view, 2131362193);
        if (descriptionView != null) {
            missingId = 2131362194;
            TextView featureNameView = (TextView) b_2.q(view, 2131362194);
            if (featureNameView != null) {
                missingId = 2131362280;
                TextView termsView = (TextView) b_2.q(view, 2131362280);
                if (termsView != null) {
                    missingId = 2131362567;
                    View watchAdButton = (MaterialButton) b_2.q(view, 2131362567);
                    if (watchAdButton != null) {
                        missingId = 2131362876;
                        View unlockForeverButton = (MaterialButton) b_2.q(view, 2131362876);
                        if (unlockForeverButton != null) {
                            missingId = 2131362887;
                            MaterialButton ackButton = (MaterialButton) b_2.q(view, 2131362887);
                            if (ackButton != null) {
                                setContentView((LinearLayout) view);
                                setSupportActionBar((Toolbar) findViewById(2131362818));
                                if (getSupportActionBar() != null) {
                                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                    getSupportActionBar().setHomeAsUpIndicator(2131230987);
                                }
                                subscriptionStore = AppPreferences.getInstance();
                                actionHolder = new ActionHolder(3);
                                unlockButton = ackButton;
                                // Callers must pass a RewardFeature under "featureName". Without
                                // one, the title and description are empty, and onResume
                                // dereferences the null field.
                                RewardFeature feature = (RewardFeature) getIntent().getSerializableExtra("featureName");
                                featureName = feature;
                                // Only AMBIENT_LEVEL has text; any other feature gets an empty
                                // title and description.
                                String title = feature == RewardFeature.AMBIENT_LEVEL ? "Ambient Level" : "";
                                String sub = feature == RewardFeature.AMBIENT_LEVEL ? getString(2131952040) : "";
                                featureNameView.setText(title);
                                descriptionView.setText(sub);
                                unlockTracker = new UnlockTracker(this, this);
                                // One listener instance serves the watch-ad, unlock-forever and
                                // acknowledge buttons. The mode argument 0 here differs from the 1
                                // that BillingActivity passes to the same listener classes.
                                UnlockClickListener unlockListener = new UnlockClickListener(this, DEFAULT_INT,
                                        watchAdButton, unlockForeverButton);
                                watchAdButton.setOnClickListener(unlockListener);
                                unlockButton.setOnClickListener(unlockListener);
                                unlockForeverButton.setOnClickListener(unlockListener);
                                TermsClickListener termsListener = new TermsClickListener(this, DEFAULT_INT);
                                SpannableString termsString = new SpannableString("Unlock the above Feature for a day when you watch 1 Reward ad. Terms and Conditions");
                                // Characters 63 to 83 are exactly "Terms and Conditions", the end
                                // of the 83-character text. LinkMovementMethod below is what lets
                                // the clickable span receive taps.
                                termsString.setSpan(termsListener, 63, 83, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                termsView.setText(termsString);
                                termsView.setMovementMethod(LinkMovementMethod.getInstance());
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Because this check runs on every resume, an unlock or subscription recorded while the
        // screen was in the background takes effect when it returns.
        if (subscriptionStore.getUnlockedFeatures().contains(featureName.name())
                || subscriptionStore.isSubscribed())
            runOnUiThread(new UnlockRunnable(this, DEFAULT_INT));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the holder and the tracker, both created in onCreate; the tracker was constructed
        // with this activity.
        actionHolder = null;
        unlockTracker = null;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
