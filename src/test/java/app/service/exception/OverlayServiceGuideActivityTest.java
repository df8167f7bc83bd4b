/*
 * Robolectric test that starts OverlayServiceGuideActivity and checks that its scroll view has
 * moved down.
 */
package app.service.exception;

import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** J29: the overlay guide scrolls itself down when it starts. */
@RunWith(RobolectricTestRunner.class)
public class OverlayServiceGuideActivityTest {

    @Test
    public void scrollsDownOnStart() {
        OverlayServiceGuideActivity activity = Robolectric.buildActivity(OverlayServiceGuideActivity.class)
                .setup().get();
        // Advances the main looper clock by 1.5 seconds, so delayed scroll posts run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(activity.scrollView.getScrollY() > 0);
    }
}
