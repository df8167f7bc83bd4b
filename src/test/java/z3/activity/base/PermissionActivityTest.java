/*
 * Drives the overlay permission path from the main screen through PermissionActivity and back,
 * with Robolectric standing in for the system settings screen. The test walks one denial and then
 * one grant. At each step it checks the title text and the grant button's visibility, and at the
 * end that the screen finishes once the permission is on.
 */
package z3.activity.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.util.concurrent.TimeUnit;

import app.CrossHairSettings;
import app.Host;
import app.R;
import z3.activity.MainActivity;

/** J2: without the overlay permission the main screen asks for it through the permission screen. */
@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    @Test
    public void theGrantButtonOpensTheOverlaySettingAndTheOutcomeShows() {
        Host.bindRoomService();
        CrossHairSettings.getInstance().editor.clear().commit();
        // With drawing over other apps refused, building MainActivity must start the permission
        // screen for a result.
        ShadowSettings.setCanDrawOverlays(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent toScreen = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(PermissionActivity.class.getName(), toScreen.getComponent().getClassName());

        // Built from the very intent the main screen sent, so the permission screen sees whatever
        // its caller passed.
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class, toScreen).setup().get();
        screen.grantButton.performClick();
        Intent toSetting = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, toSetting.getAction());
        // The settings intent targets this app alone through a package: data URI.
        assertEquals("package:" + screen.getPackageName(), toSetting.getDataString());

        // back without allowing it: denied, the button stays for another try
        shadowOf(screen).receiveResult(toSetting, Activity.RESULT_CANCELED, null);
        assertEquals(screen.getString(R.string.retry_permission), screen.titleText.getText().toString());
        assertEquals(View.VISIBLE, screen.grantButton.getVisibility());

        // allowed on the second try: granted, and the screen closes after its animation
        screen.grantButton.performClick();
        toSetting = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Both returns carry RESULT_CANCELED, so the screen must judge the outcome by whether
        // overlays can now be drawn, not by the result code.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(screen).receiveResult(toSetting, Activity.RESULT_CANCELED, null);
        assertEquals(screen.getString(R.string.permission_granted), screen.titleText.getText().toString());
        assertEquals(View.GONE, screen.grantButton.getVisibility());
        // Closing waits on the main looper; advancing it two seconds lets the delayed finish run.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertTrue(screen.isFinishing());
    }
}
