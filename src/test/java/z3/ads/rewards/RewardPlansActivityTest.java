/*
 * Checks the reward plans list against rewards written straight into CrossHairSettings. With none
 * unlocked, a start title shows. With the ambient level unlocked, its row shows a title, a
 * countdown and a progress bar, and once its time passes the reward and its expiry key are
 * removed. The main looper's clock is advanced instead of waiting.
 */
package z3.ads.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import app.CrossHairSettings;
import app.R;

@RunWith(RobolectricTestRunner.class)
public class RewardPlansActivityTest {
    private CrossHairSettings settings;

    @Before
    public void noRewards() {
        settings = CrossHairSettings.getInstance();
        settings.prefs.edit().clear().commit();
    }

    /**
     * Stores the unlocked set and an expiry this many milliseconds ahead, then lays the list out
     * at 1080 by 1920 so the RecyclerView creates its first row.
     */
    private View openWithAmbientLevelLeft(long millisLeft) {
        settings.editor.putStringSet("unlockedRewards", Collections.singleton("AMBIENT_LEVEL"))
                .putLong("rewardExpiryTime_AMBIENT_LEVEL", System.currentTimeMillis() + millisLeft).commit();
        RewardPlansActivity activity = Robolectric.buildActivity(RewardPlansActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }

    @Test
    public void listsTheUnlockedRewardsWithTheirCountdowns() {
        RewardPlansActivity empty = Robolectric.buildActivity(RewardPlansActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.start_title).getVisibility());

        View row = openWithAmbientLevelLeft(6L * 3600_000L);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals("Ambient Level", ((TextView) row.findViewById(R.id.rewards_title)).getText().toString());
        // Six hours less the second idled reads 05:59:5x; only the prefix is fixed because real
        // time also passes while the test runs.
        assertTrue(((TextView) row.findViewById(R.id.rewards_timer)).getText().toString().startsWith("05:59:5"));
        // 25 is six hours as a share of a 24-hour reward.
        assertEquals(25, ((LinearProgressIndicator) row.findViewById(R.id.rewards_progressbar)).getProgress());
    }

    @Test
    public void aRewardExpiresAfterItsTime() {
        View row = openWithAmbientLevelLeft(60_000L);
        ShadowLooper.idleMainLooper(30_000, TimeUnit.MILLISECONDS);
        assertTrue(settings.getUnlockedRewards().contains("AMBIENT_LEVEL"));

        // Sixty seconds have now passed in all, the full time that was left, so the reward is gone
        // and the row's timer stops at zero.
        ShadowLooper.idleMainLooper(30_000, TimeUnit.MILLISECONDS);
        assertTrue(settings.getUnlockedRewards().isEmpty());
        assertFalse(settings.prefs.contains("rewardExpiryTime_AMBIENT_LEVEL"));
        assertEquals("00:00:00", ((TextView) row.findViewById(R.id.rewards_timer)).getText().toString());
    }
}
