/*
 * Follows the battery exemption from the core settings screen to BatteryOptimizationActivity, on
 * to the system setting, and back with the result codes each step hands up. The exemption is set
 * on Robolectric's power manager shadow, so no real system state is involved.
 */
package z3.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.PowerManager;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPowerManager;

import app.R;
import z3.activity.base.BatteryOptimizationActivity;

/** J17: core settings open the system battery setting; once the app is exempt, 203 shows done. */
@RunWith(RobolectricTestRunner.class)
public class CoreSettingsActivityTest {

    @Test
    public void exemptingTheAppShowsTheDoneState() {
        CoreSettingsActivity core = Robolectric.buildActivity(CoreSettingsActivity.class).setup().get();
        ShadowPowerManager power = shadowOf(core.getSystemService(PowerManager.class));
        // The button starts the battery screen for a result, which the test answers by hand
        // further down.
        core.actionButton.performClick();
        ShadowActivity.IntentForResult toBattery = shadowOf(core).getNextStartedActivityForResult();
        assertEquals(BatteryOptimizationActivity.class.getName(), toBattery.intent.getComponent().getClassName());

        BatteryOptimizationActivity battery = Robolectric.buildActivity(BatteryOptimizationActivity.class, toBattery.intent).setup().get();
        battery.findViewById(R.id.ignore_battery_opt_button).performClick();
        ShadowActivity.IntentForResult toSystem = shadowOf(battery).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, toSystem.intent.getAction());

        // The system screen returns RESULT_CANCELED even here, so the battery screen's answer of
        // 203 depends on the exemption it reads from the power manager.
        power.setIgnoringBatteryOptimizations(core.getPackageName(), true);
        shadowOf(battery).receiveResult(toSystem.intent, Activity.RESULT_CANCELED, null);
        assertEquals(203, shadowOf(battery).getResultCode());

        // The test feeds 203 to the core screen under its original request intent, which is what
        // switches the button to the done text.
        shadowOf(core).receiveResult(toBattery.intent, 203, null);
        assertEquals(core.getString(R.string.battery_optimization_done), core.actionButton.getText().toString());
    }
}
