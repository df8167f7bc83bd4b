/*
 * Checks the BASIC page's controls against the stored settings and the preview. basicPage builds
 * MainActivity and returns the page registered as f0. It does not clear settings, so each test
 * clears them first, binds Room's service and allows overlays. The first test moves each control,
 * reads the stored values and the preview, resets the rotation and opens a second activity to see
 * the values restored. The second test rebuilds the page's view and checks that the backgrounds
 * come back.
 */
package app.clicks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import java.util.Arrays;

import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import app.CrossHairSettings;
import app.Host;
import app.crosshair.view.ImageItemC;
import z3.activity.MainActivity;

/** The BASIC tab's controls save the basic crosshair's looks and show them in its preview (J8). */
@RunWith(RobolectricTestRunner.class)
public class CrosshairFragmentTest {

    @Test
    public void controlsSaveTheCrosshairAndTheNextStartShowsIt() {
        SharedPreferences prefs = CrossHairSettings.getInstance().prefs;
        // commit() writes synchronously, so the page starts from default values.
        prefs.edit().clear().commit();
        Host.bindRoomService();
        ShadowSettings.setCanDrawOverlays(true);
        CrosshairFragment page = basicPage();
        page.sizeSlider.setValue(20f);
        page.opacitySlider.setValue(0.5f);
        page.rotationSlider.setValue(45f);
        page.dashSpinner.setSelection(2);
        // The spinner's selection is reported on a later main-thread pass. Idling lets its
        // listener save the dash type before the pager moves.
        shadowOf(Looper.getMainLooper()).idle();
        page.backgroundPager.setCurrentItem(1);

        assertEquals(20, prefs.getInt("crossHairSize", 0));
        assertEquals(0.5f, prefs.getFloat("crossHairOpacity", 0f), 0f);
        assertEquals(45, prefs.getInt("crossHairRotation", 0));
        // Spinner position 2 is stored by its enum name, not its index.
        assertEquals("STARS", prefs.getString("selectedDashEnumType", ""));
        assertEquals(1, prefs.getInt("crossHairBgImgPosition", 0));
        // A size of 20 is expected to give the preview a layout width of 280.
        assertEquals(280, page.crosshairView.getLayoutParams().width);
        assertEquals(0.5f, page.crosshairView.getAlpha(), 0f);
        assertEquals(45f, page.crosshairView.getRotation(), 0f);
        assertEquals(Arrays.asList(ImageItemC.values()), page.backgroundAdapter.items);

        // The reset icon turns the rotation back to 0 and greys itself out.
        page.rotateIcon.performClick();
        // The default of -1 shows that a 0 was actually written, not that the key is missing.
        assertEquals(0, prefs.getInt("crossHairRotation", -1));
        assertFalse(page.rotateIcon.isEnabled());

        // A new activity reads the same preferences, so every control should come back as set
        // above.
        CrosshairFragment next = basicPage();
        assertEquals(20f, next.sizeSlider.getValue(), 0f);
        assertEquals(0.5f, next.crosshairView.getAlpha(), 0f);
        assertEquals(2, next.dashSpinner.getSelectedItemPosition());
        assertEquals(1, next.backgroundPager.getCurrentItem());
    }

    @Test
    public void aRecreatedViewShowsTheStoredBackgrounds() {
        SharedPreferences prefs = CrossHairSettings.getInstance().prefs;
        // A non-default dash type is stored before the page opens, so the rebuilt view starts from
        // stored state.
        prefs.edit().clear().putString("selectedDashEnumType", "STARS").commit();
        Host.bindRoomService();
        ShadowSettings.setCanDrawOverlays(true);
        CrosshairFragment page = basicPage();
        FragmentManager fragments = page.getParentFragmentManager();
        // Detaching and attaching destroys and rebuilds the page's view while keeping the same
        // fragment instance. commitNow runs each step at once.
        fragments.beginTransaction().detach(page).commitNow();
        fragments.beginTransaction().attach(page).commitNow();

        assertEquals(Arrays.asList(ImageItemC.values()), page.backgroundAdapter.items);
        // The rebuilt pager must get the same adapter object back, not a new one.
        assertSame(page.backgroundAdapter, page.backgroundPager.getAdapter());
    }

    private static CrosshairFragment basicPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (CrosshairFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
    }
}
