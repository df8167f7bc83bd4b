/*
 * Clicks each row of the settings hub in turn and checks which activity that click started. The
 * table pairs each row's view id with the expected screen class.
 */
package z3.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.R;
import z3.activity.AboutActivity;
import z3.activity.PrivacyPolicyActivity;
import z3.activity.ReportIssueActivity;
import z3.activity.TermsAndConditionsActivity;
import z3.activity.settings.floating.FloatingMiniCircleActivity;
import z3.activity.settings.floating.window.FloatingWindowActivity;
import z3.ads.rewards.RewardPlansActivity;
import z3.billing.BillingActivity;

/** J16: each row of the settings hub opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void eachRowOpensItsScreen() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Object[][] rows = {
                {R.id.settings_floating_window, FloatingWindowActivity.class},
                {R.id.settings_mini_circle, FloatingMiniCircleActivity.class},
                {R.id.settings_database, DatabaseActivity.class},
                {R.id.settings_reward_plans, RewardPlansActivity.class},
                {R.id.settings_billing, BillingActivity.class},
                {R.id.settings_core, CoreSettingsActivity.class},
                {R.id.settings_report_issue, ReportIssueActivity.class},
                {R.id.settings_terms, TermsAndConditionsActivity.class},
                {R.id.settings_privacy_policy, PrivacyPolicyActivity.class},
                {R.id.settings_about, AboutActivity.class},
        };
        // getNextStartedActivity removes the intent it returns, so each round reads the one the
        // latest click started; a row that started nothing would yield null and fail.
        for (Object[] row : rows) {
            settings.findViewById((Integer) row[0]).performClick();
            // Names are compared rather than classes because the intent carries only the component
            // name.
            assertEquals(((Class<?>) row[1]).getName(),
                    shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
