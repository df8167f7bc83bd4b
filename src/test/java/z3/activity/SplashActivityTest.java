package z3.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.CrossHairSettings;

/** J1: a subscriber skips the splash's progress (app.ProgramStart runs the other start). */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void aSubscriberGoesStraightToTheMainScreen() {
        CrossHairSettings.getInstance().editor.clear().putBoolean("isSubscribed", true).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // no time has passed on the main looper
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
