/*
 * Robolectric tests of the overlay's floating control panel. Each test starts OverlayService with
 * no intent, takes its overlay controller, then clicks or drags panel controls and checks both the
 * saved preferences and the live window layout params and views. The notification's show-controls
 * broadcast hides the panel and shows it again, and the d-pad image chosen depends on the saved
 * style and the subscription flag.
 */
package overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import app.App;
import app.CrossHairSettings;
import app.R;
import app.service.OverlayService;
import z3.activity.settings.floating.window.FloatingWindowActivity;

/** J7: the floating control panel of a running overlay. */
@RunWith(RobolectricTestRunner.class)
public class CrosshairOverlayControllerTest {
    private ServiceController<OverlayService> service;
    private CrosshairOverlayController controller;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        ShadowSettings.setCanDrawOverlays(true);
        prefs = CrossHairSettings.getInstance().prefs;
        // Cleared before the service starts, so the controller reads only defaults.
        CrossHairSettings.getInstance().editor.clear().commit();
        service = Robolectric.buildService(OverlayService.class).create().startCommand(0, 1);
        // Runs the work the service posted while starting, before the controller is read.
        shadowOf(Looper.getMainLooper()).idle();
        controller = service.get().overlay;
    }

    @After
    public void tearDown() {
        service.destroy();
    }

    @Test
    public void panelNudgesTunesAndResetsTheCrosshair() {
        View panel = controller.controlView;
        // The assertions trace it: up moves y by the starting step of 5 to -5, the increase raises
        // the step to 6, and right then moves x by 6.
        panel.findViewById(R.id.dpad_up).performClick();
        panel.findViewById(R.id.offset_increase).performClick();
        panel.findViewById(R.id.dpad_right).performClick();
        assertEquals(6, prefs.getInt("offset", 0));
        assertEquals(6.0f, prefs.getFloat("x", 0), 0);
        assertEquals(-5.0f, prefs.getFloat("y", 0), 0);
        assertEquals(6, controller.layoutParams.x);
        assertEquals(-5, controller.layoutParams.y);

        // Dragging to the end gives each bar its maximum: rotation 360 and size 30, so the width
        // is 30 * 14 = 420.
        slideToTheEnd(panel.findViewById(R.id.panel_rotation_seekbar));
        slideToTheEnd(panel.findViewById(R.id.panel_size_seekbar));
        assertEquals(360, prefs.getInt("crossHairRotation", 0));
        assertEquals(360.0f, controller.crosshairView.getRotation(), 0);
        assertEquals(30, prefs.getInt("crossHairSize", 0));
        assertEquals(30 * 14, controller.layoutParams.width);

        // Reset restores rotation 0, size 10 and opacity 1, so the width falls back to 10 * 14 =
        // 140.
        panel.findViewById(R.id.panel_reset).performClick();
        assertEquals(0, prefs.getInt("crossHairRotation", -1));
        assertEquals(10, prefs.getInt("crossHairSize", 0));
        assertEquals(1.0f, prefs.getFloat("crossHairOpacity", 0), 0);
        assertEquals(140, controller.layoutParams.width);
    }

    @Test
    public void notificationTogglesThePanelWhichHidesMinimizesAndCloses() throws Exception {
        View first = controller.controlView;
        assertTrue(windowViews().contains(first));
        // The first broadcast removes the panel and the second shows it again, so controlView is
        // read anew.
        showControls();
        assertFalse(windowViews().contains(first));
        showControls();
        View panel = controller.controlView;
        assertTrue(windowViews().contains(panel));

        panel.findViewById(R.id.panel_visibility).performClick();
        // INVISIBLE hides the crosshair but keeps its place in the window.
        assertEquals(View.INVISIBLE, controller.crosshairView.getVisibility());
        panel.findViewById(R.id.panel_minimize).performClick();
        // Minimizing stores 2, hides the control layout and shows the small circle in its place.
        assertEquals(2, prefs.getInt("crosshairOverlayControlVisibility", 0));
        assertEquals(View.GONE, controller.controlLayout.getVisibility());
        assertEquals(View.VISIBLE, controller.circleView.getVisibility());
        panel.findViewById(R.id.panel_close).performClick();
        // Closing removes only the panel's window; the crosshair stays.
        assertFalse(windowViews().contains(panel));
        assertTrue(windowViews().contains(controller.crosshairView));
    }

    @Test
    public void theProDpadNeedsASubscriptionElseTheBasicOneShows() throws Exception {
        // PRO style at pro position 1, with basic position 2 to fall back on.
        CrossHairSettings.getInstance().editor.putString("dpadStyle", "PRO")
                .putInt("dpadStyleProPosition", 1).putInt("dpadStylePosition", 2).commit();
        // Hide and show again, so the panel is rebuilt from the new settings.
        showControls();
        showControls();
        assertEquals(FloatingWindowActivity.basicStyleResIds[2], dpadImage());

        // Only the flag is set, with no expiry, and that is enough for the pro image here.
        CrossHairSettings.getInstance().editor.putBoolean("isSubscribed", true).commit();
        showControls();
        showControls();
        assertEquals(FloatingWindowActivity.proStyleResIds[1], dpadImage());
    }

    private int dpadImage() {
        ImageView up = controller.controlView.findViewById(R.id.dpad_up);
        // The resource id the d-pad drawable was created from, compared with the style tables.
        return shadowOf(up.getDrawable()).getCreatedFromResId();
    }

    /** The notification's show-controls button. */
    private void showControls() throws Exception {
        // FLAG_NO_CREATE returns the existing PendingIntent with request code 1, or null, which
        // fails the test on send.
        PendingIntent.getBroadcast(service.get(), 1, new Intent("show_controls").setPackage(App.instance.getPackageName()),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE).send();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void slideToTheEnd(View seekBar) {
        // Down at the left edge, then move and up at the full width, all at mid height and the
        // same time, which drags the thumb to the maximum.
        long now = SystemClock.uptimeMillis();
        float y = seekBar.getHeight() / 2f;
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, y, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, seekBar.getWidth(), y, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, seekBar.getWidth(), y, 0));
    }

    private static List<View> windowViews() {
        return ((ShadowWindowManagerImpl) Shadow.extract(App.instance.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }
}
