/*
 * Builds a full MainActivity and drives RatingDialog through it twice. The rate helper shows a new
 * dialog, lets the main looper run for 300 ms, checks that the button starts disabled, sets the
 * star count and idles again before the click. The test then reads the intent that the click
 * started from the activity's shadow, along with the isRated preference. The preference is reset
 * between the two ratings, so each path must set it on its own.
 */
package app.generate.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import app.CrossHairSettings;
import app.Host;
import app.main.MainActivityCallbacks;
import z3.activity.MainActivity;
import z3.activity.ReportIssueActivity;

/** J28: five stars send the user to the store listing, fewer to the report screen; either way the app counts as rated. */
@RunWith(RobolectricTestRunner.class)
public class RatingDialogTest {

    @Test
    public void starsLeadToTheStoreOrTheReportScreen() {
        Host.bindRoomService();
        // Both are set before buildActivity(...).setup() runs the activity through create, start
        // and resume.
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CrossHairSettings settings = CrossHairSettings.getInstance();

        RatingDialog dialog = rate(main, 5);
        dialog.button.performClick();
        // getNextStartedActivity removes the intent it returns, so the later call at the two-star
        // step sees only the report screen's intent.
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
        assertTrue(settings.prefs.getBoolean("isRated", false));
        assertFalse(dialog.isShowing());

        // Clearing the flag first means the later assertTrue can only pass if the two-star path
        // sets isRated itself.
        settings.editor.putBoolean("isRated", false).apply();
        rate(main, 2).button.performClick();
        assertEquals(ReportIssueActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.prefs.getBoolean("isRated", false));
    }

    private static RatingDialog rate(MainActivity main, int stars) {
        RatingDialog dialog = new RatingDialog(main, new MainActivityCallbacks(main));
        dialog.show();
        // idleFor moves the paused main looper's clock ahead 300 ms and runs any tasks posted for
        // that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Until a star is picked the button does nothing.
        assertFalse(dialog.button.isEnabled());
        dialog.ratingBar.setRating(stars);
        // A second idle lets tasks posted by the rating change run, so the click afterwards sees
        // the button's updated state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return dialog;
    }
}
