package z3.activity.settings;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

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
    public final ClickHandler navClickListener;
    public FrameLayout bannerContainer, adContainer;
    public RelativeLayout rewardPlansRow, billingRow;
    public final ActivityMap activityMap;

    /**
     * Maps each settings row id to the activity it opens. The keys are the same row IDs that
     * onCreate looks up, so a row and its entry must be changed together.
     */
    public SettingActivity() {
        // Settings row id to the activity it opens
        ActivityMap map = new ActivityMap();
        map.put(2131362354, FloatingWindowActivity.class);
        map.put(2131362349, FloatingMiniCircleActivity.class);
        map.put(2131362392, DatabaseActivity.class);
        map.put(2131362352, RewardPlansActivity.class);
        map.put(2131362353, BillingActivity.class);
        map.put(2131362346, CoreSettingsActivity.class);
        map.put(2131362357, ReportIssueActivity.class);
        map.put(2131362360, TermsAndConditionsActivity.class);
        map.put(2131362356, PrivacyPolicyActivity.class);
        map.put(2131362336, AboutActivity.class);

        this.activityMap = map;
        // One listener instance is shared by every row.
        this.navClickListener = new ClickHandler(this, 19);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(2131558448, null, false);
        // id always holds the view currently being looked up, so the exception below names the
        // first one that is absent.
        int id = 2131361912;
        View toolbarView = ViewBindings.findChildViewById(inflate, 2131361912);
        if (toolbarView != null) {
            ToolbarHolder toolbarHolder = ToolbarHolder.bindToolbar(toolbarView);
            id = 2131361933;
            FrameLayout bannerLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131361933);
            if (bannerLayout != null) {
                id = 2131362336;
                RelativeLayout aboutRow = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131362336);
                if (aboutRow != null) {
                    id = 2131362346;
                    LinearLayout coreSettingRow = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362346);
                    if (coreSettingRow != null) {
                        id = 2131362349;
                        RelativeLayout miniCircleRow = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131362349);
                        if (miniCircleRow != null) {
                            id = 2131362352;
                            RelativeLayout rewardRow = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131362352);
                            if (rewardRow != null) {
                                id = 2131362353;
                                RelativeLayout billingLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131362353);
                                if (billingLayout != null) {
                                    id = 2131362354;
                                    RelativeLayout floatingWindowRow = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131362354);
                                    if (floatingWindowRow != null) {
                                        id = 2131362356;
                                        RelativeLayout privacyRow = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131362356);
                                        if (privacyRow != null) {
                                            id = 2131362357;
                                            RelativeLayout reportIssueRow = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131362357);
                                            if (reportIssueRow != null) {
                                                id = 2131362360;
                                                RelativeLayout termsRow = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131362360);
                                                if (termsRow != null) {
                                                    id = 2131362392;
                                                    RelativeLayout databaseRow = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131362392);
                                                    if (databaseRow != null) {
                                                        id = 2131362393;
                                                        // Each lookup must succeed before the next one runs,
                                                        // and any absent view ends in the exception below.
                                                        RelativeLayout additionalRow = (RelativeLayout) ViewBindings.findChildViewById(inflate,
                                                                2131362393);
                                                        if (additionalRow != null) {
                                                            id = 2131362465;
                                                            FrameLayout adLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362465);
                                                            if (adLayout != null) {
                                                                // The inflated root must be a LinearLayout, or this
                                                                // cast fails.
                                                                setContentView((LinearLayout) inflate);
                                                                setSupportActionBar((MaterialToolbar) toolbarHolder.target);
                                                                if (getSupportActionBar() != null) {
                                                                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                                                    getSupportActionBar().setHomeAsUpIndicator(2131230989);
                                                                }
                                                                // Only the rows and containers used after creation
                                                                // are kept in fields. The others stay local to this
                                                                // method.
                                                                rewardPlansRow = rewardRow;
                                                                billingRow = billingLayout;
                                                                adContainer = adLayout;
                                                                bannerContainer = bannerLayout;
                                                                AppPickerDialog.AppListFragment.hasThirdPartyApps(this);
                                                                // The core-settings row is shown only when
                                                                // OverlayChecker allows it. It stays hidden
                                                                // otherwise, even though it still gets a listener.
                                                                coreSettingRow.setVisibility(OverlayChecker.shouldShowCoreSettings(this) ? 0 : 8);
                                                                // The reward row is shown only when at least one
                                                                // reward is unlocked. An empty list hides it.
                                                                rewardPlansRow.setVisibility(!CrossHairSettings.getInstance().getUnlockedRewards().isEmpty() ? 0 : 8);
                                                                // All eleven rows get the listener, hidden ones
                                                                // included. A row set to gone receives no clicks, so
                                                                // the visibility calls above decide which ones can
                                                                // be used.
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
        // Reached only when one of the required views is absent. The message names that view's
        // resource.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == 16908332) finish();
        return super.onOptionsItemSelected(menuItem);
    }

}
