/*
 * Checks that the floating window screen writes its choices into CrossHairSettings, cleared before
 * each test. It also checks that choosing the PRO d-pad style without a subscription opens
 * BillingActivity and falls back to the basic style. The d-pad adapter's style array is compared
 * by identity to the screen's static basic and pro arrays.
 */
package z3.activity.settings.floating.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.CrossHairSettings;
import app.R;
import z3.billing.BillingActivity;

/** J20: the floating window's choices are stored; the PRO d-pad needs a subscription. */
@RunWith(RobolectricTestRunner.class)
public class FloatingWindowActivityTest {
    private final SharedPreferences prefs = CrossHairSettings.getInstance().prefs;

    @Before
    public void setUp() {
        CrossHairSettings.getInstance().editor.clear().commit();
    }

    @Test
    public void storesTheShownControlsAndCarouselChoices() {
        FloatingWindowActivity screen = Robolectric.buildActivity(FloatingWindowActivity.class).setup().get();
        screen.opacityCheckBox.performClick();
        // The default of true makes the assertion fail if the click stored nothing.
        assertFalse(prefs.getBoolean("opacityVisibility", true));

        screen.dpadCarousel.smoothScrollToPosition(3);
        screen.bgColorCarousel.smoothScrollToPosition(2);
        // Smooth scrolling runs on the main looper; five seconds of looper time lets both scrolls
        // end and their positions be stored.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(3, prefs.getInt("dpadStylePosition", 0));
        assertEquals(2, prefs.getInt("floatingWindowBgColorPosition", 0));
    }

    @Test
    public void proDpadOpensBillingAndFallsBackToBasicUnlessSubscribed() {
        FloatingWindowActivity screen = Robolectric.buildActivity(FloatingWindowActivity.class).setup().get();
        screen.proStyleRadio.performClick();
        // BillingActivity is started plainly rather than for a result, and the screen reverts to
        // the basic radio without waiting for any answer.
        assertEquals(BillingActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.id.dpad_basic_radio, screen.dpadStyleGroup.getCheckedRadioButtonId());
        assertEquals("BASIC", prefs.getString("dpadStyle", ""));
        assertSame(FloatingWindowActivity.basicStyleResIds, screen.dpadAdapter.extra);

        // Once subscribed, the same click keeps PRO and swaps the adapter to the pro array.
        CrossHairSettings.getInstance().editor.putBoolean("isSubscribed", true).commit();
        screen.proStyleRadio.performClick();
        assertEquals("PRO", prefs.getString("dpadStyle", ""));
        assertSame(FloatingWindowActivity.proStyleResIds, screen.dpadAdapter.extra);
    }
}
