/*
 * Offers one reward feature for unlocking, either by watching a reward ad or by purchasing. The
 * feature arrives as the serializable intent extra featureName. onCreate binds the required views,
 * sets the title and subtitle for that feature, and routes all three buttons to one
 * ActionClickListener built with this activity. It also creates a RewardAdPresenter and an
 * ActivityHelper, which onDestroy releases. onResume hands off to RewardUnlockUpdater once the
 * feature's name is among the unlocked rewards or the user is subscribed.
 */
package z3.ads.rewards;

import app.ui2.ActionClickListener;

import androidx.viewbinding.ViewBindings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;

import app.core2.ActivityHelper;

import adverts.RewardAdPresenter;

import app.rewards.RewardLevel;
import app.rewards.TermsLinkSpan;
import app.rewards.RewardUnlockUpdater;

import app.CrossHairSettings;
import app.R;

@SuppressLint("SetTextI18n")
public class RewardUnlockActivity extends AppCompatActivity {
    public static final int initialCount = 0;
    public MaterialButton unlockButton;
    public boolean unlockRequested = false;
    public CrossHairSettings purchaseStore;
    /**
     * Set from the featureName extra in onCreate; onResume reads its name(), so the starting
     * intent must supply it.
     */
    public RewardLevel feature;
    public RewardAdPresenter presenter;
    public ActivityHelper helper;
    
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final View view = getLayoutInflater().inflate(R.layout.activity_reward_features, null, false);
        // id tracks the view checked last, so the exception after the chain names the first
        // required view that is missing.
        int id = R.id.activity_subtitle;
        TextView subtitle = (TextView) ViewBindings.findChildViewById(view, R.id.activity_subtitle);
        if (subtitle != null) {
            id = R.id.activity_title;
            TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.activity_title);
            if (title != null) {
                id = R.id.disclaimer;
                TextView termsSection = (TextView) ViewBindings.findChildViewById(view, R.id.disclaimer);
                if (termsSection != null) {
                    id = R.id.unlock_ad_reward;
                    MaterialButton watchAdButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.unlock_ad_reward);
                    if (watchAdButton != null) {
                        id = R.id.subscribe_action;
                        MaterialButton purchaseButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.subscribe_action);
                        if (purchaseButton != null) {
                            id = R.id.unlock_button;
                            MaterialButton unlockButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.unlock_button);
                            if (unlockButton != null) {
                                // Reached only when all six views exist; any absent one falls
                                // through to the exception below.
                                setContentView((LinearLayout) view);
                                // The toolbar is looked up only after setContentView, since
                                // findViewById searches the activity's content.
                                setSupportActionBar(findViewById(R.id.toolbar));
                                if (getSupportActionBar() != null) {
                                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_round_arrow_back_24);
                                }
                                purchaseStore = CrossHairSettings.getInstance();
                                helper = new ActivityHelper(6);
                                this.unlockButton = unlockButton;
                                this.feature = (RewardLevel) getIntent().getSerializableExtra("featureName");
                                // Only AMBIENT_LEVEL has texts; any other feature leaves the title
                                // and subtitle empty.
                                String titleString = this.feature == RewardLevel.AMBIENT_LEVEL ? "Ambient Level" : "";
                                String subtitleString = this.feature == RewardLevel.AMBIENT_LEVEL ? this.getString(R.string.unlock_ambient) : "";
                                title.setText(titleString);
                                subtitle.setText(subtitleString);
                                presenter = new RewardAdPresenter(this, this);
                                // One listener instance serves all three buttons. It is built with
                                // this activity, the value 1, and the watch and purchase buttons.
                                ActionClickListener listener = new ActionClickListener(this, 1, watchAdButton, purchaseButton);
                                watchAdButton.setOnClickListener(listener);
                                unlockButton.setOnClickListener(listener);
                                purchaseButton.setOnClickListener(listener);
                                TermsLinkSpan span = new TermsLinkSpan(this, 0);
                                SpannableString text = new SpannableString("Unlock the above Feature for a day when you watch 1 Reward ad. Terms and Conditions");
                                // Characters 63 to 83 cover exactly "Terms and Conditions", the
                                // last 20 characters of the 83-character text, so only that part
                                // is clickable.
                                text.setSpan(span, 63, 83, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                termsSection.setText(text);
                                // LinkMovementMethod is needed for the span's click to reach the
                                // TextView.
                                termsSection.setMovementMethod(LinkMovementMethod.getInstance());
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        // Checked on every resume, so a feature unlocked while the screen was away updates it on
        // return. runOnUiThread runs the updater right away, since onResume is already on the UI
        // thread.
        if (this.purchaseStore.getUnlockedRewards().contains(feature.name()) ||
                this.purchaseStore.isSubscribed())
            RewardUnlockActivity.this.runOnUiThread(new RewardUnlockUpdater(this, 0));
    }
    
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the helper and presenter references after the superclass has torn down.
        helper = null;
        presenter = null;
    }
    
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home closes the screen; the superclass still sees the item.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
