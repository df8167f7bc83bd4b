/*
 * Settings menu that opens other screens. The constructor fills an ActivityMap from row view ids
 * to activity classes and creates one ClickHandler, navClickListener. onCreate looks up each
 * required view in turn and throws with the name of the first one missing. Once all are found, it
 * sets the content view and toolbar and stores a few views in fields. It shows the core settings
 * and reward plans rows only when their conditions hold, then attaches the listener to eleven
 * rows. The home toolbar item closes the screen.
 */
package z3.activity.settings;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.R;
import toolbar.ToolbarHolder;

import app.callback.AppPickerDialog;

import checks.OverlayChecker;

import app.clicks.ClickHandler;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.Arrays;

import maps.ActivityMap;

import androidx.viewbinding.ViewBindings;

import app.CrossHairSettings;
import z3.activity.AboutActivity;
import z3.activity.PrivacyPolicyActivity;
import z3.activity.ReportIssueActivity;
import z3.activity.TermsAndConditionsActivity;
import z3.activity.settings.floating.FloatingMiniCircleActivity;
import z3.activity.settings.floating.window.FloatingWindowActivity;
import z3.ads.rewards.RewardPlansActivity;
import z3.billing.BillingActivity;

public class SettingActivity extends AppCompatActivity {
    /**
     * One listener instance is shared by all eleven rows; it is created in the constructor so it
     * exists before onCreate attaches it.
     */
    public final ClickHandler navClickListener;
    public FrameLayout bannerContainer, adContainer;
    public RelativeLayout rewardPlansRow, billingRow;
    /**
     * Filled once in the constructor and not changed afterwards in this class.
     */
    public final ActivityMap activityMap;

    public SettingActivity() {
        // Settings row id to the activity it opens
        ActivityMap map = new ActivityMap();
        map.put(R.id.settings_floating_window, FloatingWindowActivity.class);
        map.put(R.id.settings_mini_circle, FloatingMiniCircleActivity.class);
        map.put(R.id.settings_database, DatabaseActivity.class);
        map.put(R.id.settings_reward_plans, RewardPlansActivity.class);
        map.put(R.id.settings_billing, BillingActivity.class);
        map.put(R.id.settings_core, CoreSettingsActivity.class);
        map.put(R.id.settings_report_issue, ReportIssueActivity.class);
        map.put(R.id.settings_terms, TermsAndConditionsActivity.class);
        map.put(R.id.settings_privacy_policy, PrivacyPolicyActivity.class);
        map.put(R.id.settings_about, AboutActivity.class);

        this.activityMap = map;
        this.navClickListener = new ClickHandler(this, 19);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.activity_settings, null, false);
        // Before every lookup, id is set to the view being sought, so if settings_terms is
        // missing, the chain stops there and the exception names settings_terms.
        int id = R.id.appBarLayout;
        View toolbarView = ViewBindings.findChildViewById(inflate, R.id.appBarLayout);
        if (toolbarView != null) {
            // The app bar is wrapped by ToolbarHolder; its target is cast to MaterialToolbar when
            // the action bar is set.
            ToolbarHolder toolbarHolder = ToolbarHolder.bindToolbar(toolbarView);
            id = R.id.banner_container;
            // banner_container and picker_frame are stored as bannerContainer and adContainer;
            // nothing else in this class reads them.
            FrameLayout bannerLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.banner_container);
            if (bannerLayout != null) {
                id = R.id.settings_about;
                RelativeLayout aboutRow = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.settings_about);
                if (aboutRow != null) {
                    id = R.id.settings_core;
                    // The core row is a LinearLayout while the other rows are RelativeLayouts;
                    // each cast must match the layout, or it throws ClassCastException.
                    LinearLayout coreSettingRow = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.settings_core);
                    if (coreSettingRow != null) {
                        id = R.id.settings_mini_circle;
                        RelativeLayout miniCircleRow = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.settings_mini_circle);
                        if (miniCircleRow != null) {
                            id = R.id.settings_reward_plans;
                            RelativeLayout rewardRow = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.settings_reward_plans);
                            if (rewardRow != null) {
                                id = R.id.settings_billing;
                                RelativeLayout billingLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.settings_billing);
                                if (billingLayout != null) {
                                    id = R.id.settings_floating_window;
                                    RelativeLayout floatingWindowRow = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.settings_floating_window);
                                    if (floatingWindowRow != null) {
                                        id = R.id.settings_privacy_policy;
                                        RelativeLayout privacyRow = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.settings_privacy_policy);
                                        if (privacyRow != null) {
                                            id = R.id.settings_report_issue;
                                            RelativeLayout reportIssueRow = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.settings_report_issue);
                                            if (reportIssueRow != null) {
                                                id = R.id.settings_terms;
                                                RelativeLayout termsRow = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.settings_terms);
                                                if (termsRow != null) {
                                                    id = R.id.settings_database;
                                                    RelativeLayout databaseRow = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.settings_database);
                                                    if (databaseRow != null) {
                                                        id = R.id.settings_launch;
                                                        // The settings_launch row is held only in a local
                                                        // and is used just for the listener loop.
                                                        RelativeLayout additionalRow = (RelativeLayout) ViewBindings.findChildViewById(inflate,
                                                                R.id.settings_launch);
                                                        if (additionalRow != null) {
                                                            id = R.id.picker_frame;
                                                            FrameLayout adLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.picker_frame);
                                                            if (adLayout != null) {
                                                                // The content view and toolbar are set only after
                                                                // every lookup succeeded, and the root must be a
                                                                // LinearLayout.
                                                                setContentView((LinearLayout) inflate);
                                                                setSupportActionBar((MaterialToolbar) toolbarHolder.target);
                                                                if (getSupportActionBar() != null) {
                                                                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                                                    // This screen uses its own home indicator drawable
                                                                    // rather than the ic_back arrow of the other
                                                                    // settings screens.
                                                                    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_settings_home);
                                                                }
                                                                // Only these four views are kept in fields; the rest
                                                                // stay local to onCreate.
                                                                rewardPlansRow = rewardRow;
                                                                billingRow = billingLayout;
                                                                adContainer = adLayout;
                                                                bannerContainer = bannerLayout;
                                                                // Runs with this activity before any row visibility
                                                                // is set; no return value is used here.
                                                                AppPickerDialog.AppListFragment.hasThirdPartyApps(this);
                                                                // Uses the same OverlayChecker test that
                                                                // CoreSettingsActivity uses to choose between its
                                                                // action and done states.
                                                                coreSettingRow.setVisibility(OverlayChecker.shouldShowCoreSettings(this) ? 0 : 8);
                                                                // Example: with no unlocked rewards the list is
                                                                // empty and the row gets visibility 8; one or more
                                                                // unlocked rewards give 0.
                                                                rewardPlansRow.setVisibility(!CrossHairSettings.getInstance().getUnlockedRewards().isEmpty() ? 0 : 8);
                                                                // Rows whose visibility was just set by a condition
                                                                // get the listener as well.
                                                                for (ViewGroup viewGroup : Arrays.asList(new ViewGroup[]{floatingWindowRow,
                                                                        miniCircleRow, rewardPlansRow, billingRow, coreSettingRow, additionalRow, reportIssueRow,
                                                                        databaseRow, termsRow, privacyRow, aboutRow})) {
                                                                    viewGroup.setOnClickListener(this.navClickListener);
                                                                }
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the matching item calls finish; the selection still goes to the superclass
        // afterwards.
        if (menuItem.getItemId() == 16908332) finish();
        return super.onOptionsItemSelected(menuItem);
    }

}
