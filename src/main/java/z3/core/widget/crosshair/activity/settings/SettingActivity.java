/*
 * Main settings menu. A table pairing row view ids with activity classes is filled when the object
 * is constructed, and one ClickHandler is created for all rows. onCreate requires fourteen views
 * before showing the layout. It then hides the rows whose feature is unavailable and gives eleven
 * rows that same listener. The table holds ten pairs; settings_misc gets the listener but has no
 * entry in it.
 */
package z3.core.widget.crosshair.activity.settings;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.play.core.appupdate.b_2;

import collection.IdMap;

import databinding.ToolbarBinding;

import helpers.StringHelper;

import java.util.Arrays;
import java.util.List;

import launcher.LauncherIconManager;

import listeners.ClickHandler;

import z3.core.widget.crosshair.AppPreferences;
import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.activity.AboutActivity;
import z3.core.widget.crosshair.activity.PrivacyPolicyActivity;
import z3.core.widget.crosshair.activity.ReportIssueActivity;
import z3.core.widget.crosshair.activity.TermsAndConditionsActivity;
import z3.core.widget.crosshair.activity.settings.floating.FloatingMiniCircleActivity;
import z3.core.widget.crosshair.activity.settings.floating.window.FloatingWindowActivity;
import z3.core.widget.crosshair.ads.rewards.RewardPlansActivity;
import z3.core.widget.crosshair.billing.BillingActivity;

public class SettingActivity extends AppCompatActivity {
    /**
     * Filled by the instance initializer below, which runs during construction, so all ten pairs
     * exist before onCreate.
     */
    public final IdMap activityMap = new IdMap();
    /**
     * A single instance, built from this activity and 23, is attached to every row in onCreate.
     */
    public final ClickHandler clickListener = new ClickHandler(this, 23);
    /**
     * Assigned in onCreate before the visibility and listener steps, which read rewardPlansLayout
     * and billingLayout through these fields.
     */
    public RelativeLayout rewardPlansLayout, billingLayout;
    /**
     * Both containers are only stored in onCreate and are not touched again in this class.
     */
    public FrameLayout bannerContainer, footerContainer;

    {
        // Each key is a row's view id and each value is the activity class paired with it. Only
        // the rows listed here have a pair, and a repeated id would replace the earlier class.
        activityMap.put(R.id.setting_floatingWindow, FloatingWindowActivity.class);
        activityMap.put(R.id.floatingPreview, FloatingMiniCircleActivity.class);
        activityMap.put(R.id.launchSettings, LaunchSettingsActivity.class);
        activityMap.put(R.id.rewardPlans, RewardPlansActivity.class);
        activityMap.put(R.id.billing, BillingActivity.class);
        activityMap.put(R.id.adjustmentBtn, CoreSettingsActivity.class);
        activityMap.put(R.id.settings_reportIssues, ReportIssueActivity.class);
        activityMap.put(R.id.settings_toc, TermsAndConditionsActivity.class);
        activityMap.put(R.id.settings_privacyPolicy, PrivacyPolicyActivity.class);
        activityMap.put(R.id.settings_about, AboutActivity.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // id holds the latest lookup. When a check fails, the exception after the nested checks
        // reads the resource name for that id.
        int id;

        View rootView = getLayoutInflater().inflate(R.layout.activity_settings, null, false);
        id = R.id.toolbar;
        // The toolbar view is wrapped with ToolbarBinding.bind so that its toolbar member can be
        // passed to w() after the layout is shown.
        View toolbarViewMergedChild = b_2.q(rootView, id);
        if (toolbarViewMergedChild != null) {
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarViewMergedChild);
            id = R.id.bannerContainer;
            // From here, thirteen more views are checked in a fixed order. The first null skips
            // every later check and goes straight to the exception, so only the first absent view
            // is reported.
            FrameLayout bannerContainer = (FrameLayout) b_2.q(rootView, id);
            if (bannerContainer != null) {
                id = R.id.settings_about;
                RelativeLayout settings_about = (RelativeLayout) b_2.q(rootView, id);
                if (settings_about != null) {
                    id = R.id.adjustmentBtn;
                    LinearLayout adjustmentBtn = (LinearLayout) b_2.q(rootView, id);
                    if (adjustmentBtn != null) {
                        id = R.id.floatingPreview;
                        RelativeLayout floatingPreview = (RelativeLayout) b_2.q(rootView, id);
                        if (floatingPreview != null) {
                            id = R.id.rewardPlans;
                            RelativeLayout rewardPlans = (RelativeLayout) b_2.q(rootView, id);
                            if (rewardPlans != null) {
                                id = R.id.billing;
                                RelativeLayout billing = (RelativeLayout) b_2.q(rootView, id);
                                if (billing != null) {
                                    id = R.id.setting_floatingWindow;
                                    RelativeLayout setting_floatingWindow =
                                            (RelativeLayout) b_2.q(rootView, id);
                                    if (setting_floatingWindow != null) {
                                        id = R.id.settings_privacyPolicy;
                                        RelativeLayout settings_privacyPolicy =
                                                (RelativeLayout) b_2.q(rootView, id);
                                        if (settings_privacyPolicy != null) {
                                            id = R.id.settings_reportIssues;
                                            RelativeLayout settings_reportIssues =
                                                    (RelativeLayout) b_2.q(rootView, id);
                                            if (settings_reportIssues != null) {
                                                id = R.id.settings_toc;
                                                RelativeLayout settings_toc =
                                                        (RelativeLayout) b_2.q(rootView, id);
                                                if (settings_toc != null) {
                                                    id = R.id.settings_misc;
                                                    RelativeLayout settings_misc =
                                                            (RelativeLayout) b_2.q(rootView, id);
                                                    if (settings_misc != null) {
                                                        id = R.id.launchSettings;
                                                        RelativeLayout launchSettings =
                                                                (RelativeLayout) b_2.q(rootView, id);
                                                        if (launchSettings != null) {
                                                            id = R.id.adFooter;
                                                            FrameLayout adFooter =
                                                                    (FrameLayout) b_2.q(rootView, id);
                                                            if (adFooter != null) {
                                                                LinearLayout rootViewGroup =
                                                                        ((LinearLayout) rootView);
                                                                // The layout is set only after all fourteen checks
                                                                // pass.
                                                                setContentView(rootViewGroup);

                                                                w(((MaterialToolbar) toolbarBinding.toolbar));
                                                                if (u() != null) {
                                                                    u().D0(true);
                                                                    // This screen uses ic_settings here, where the other
                                                                    // settings screens in this document use ic_back.
                                                                    u().G0(R.drawable.ic_settings);
                                                                }

                                                                // These assignments must stay before the visibility
                                                                // and list steps below. Those steps read
                                                                // rewardPlansLayout and billingLayout from the
                                                                // fields, and before this point the fields are still
                                                                // null.
                                                                this.rewardPlansLayout = rewardPlans;
                                                                this.billingLayout = billing;
                                                                this.footerContainer = adFooter;
                                                                this.bannerContainer = bannerContainer;

                                                                // Checked once per onCreate, so the row keeps this
                                                                // visibility until the activity is created again.
                                                                boolean showLaunchSettings =
                                                                        LauncherIconManager.Companion.isAvailable(this);
                                                                // Uses the same isResetAvailable check as
                                                                // CoreSettingsActivity. When it returns false, the
                                                                // adjustment row is GONE, so the row that
                                                                // activityMap pairs with CoreSettingsActivity cannot
                                                                // be tapped here.
                                                                adjustmentBtn.setVisibility(StringHelper.isResetAvailable(this) ? View.VISIBLE : View.GONE);
                                                                launchSettings.setVisibility(showLaunchSettings ? View.VISIBLE : View.GONE);
                                                                // Example: with an empty reward plan list the row is
                                                                // GONE, and with one or more plans it is VISIBLE.
                                                                // The billing row gets no visibility change and
                                                                // stays as the layout defines it.
                                                                rewardPlansLayout.setVisibility(!AppPreferences.getInstance().getRewardPlans().isEmpty() ? View.VISIBLE : View.GONE);
                                                                // Arrays.asList gives a fixed-size list over these
                                                                // eleven rows. The headers, banner and footer views
                                                                // are not in it and get no listener.
                                                                List<ViewGroup> viewGroups =
                                                                        Arrays.asList(setting_floatingWindow,
                                                                                floatingPreview, launchSettings,
                                                                                rewardPlansLayout,
                                                                                billingLayout,
                                                                                adjustmentBtn,
                                                                                settings_misc,
                                                                                settings_reportIssues,
                                                                                settings_toc,
                                                                                settings_privacyPolicy,
                                                                                settings_about);
                                                                for (ViewGroup viewGroup :
                                                                        viewGroups) {
                                                                    // Rows hidden above still receive the listener but
                                                                    // cannot be tapped while GONE. settings_misc is
                                                                    // included even though activityMap has no class for
                                                                    // its id.
                                                                    viewGroup.setOnClickListener(clickListener);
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
        // Reached when any of the fourteen lookups returned null; id holds that lookup's id.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home item finishes the menu, and the item is still passed on to the superclass
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
