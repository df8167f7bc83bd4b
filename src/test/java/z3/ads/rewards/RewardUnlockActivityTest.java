/*
 * Walks the ambient level unlock. A tap on the watch button with no ad loaded changes nothing. An
 * ad the test feeds straight to the presenter's load callback is then shown and grants the reward,
 * and finally the subscribe button opens BillingActivity. The reward is checked in
 * CrossHairSettings as an unlocked name plus an expiry time about a day ahead.
 */
package z3.ads.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.button.MaterialButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.CrossHairSettings;
import app.R;
import app.ads.RewardLoadCallback;
import app.rewards.RewardLevel;
import z3.billing.BillingActivity;

@RunWith(RobolectricTestRunner.class)
public class RewardUnlockActivityTest {

    @Test
    public void aWatchedAdUnlocksTheAmbientLevelForADay() {
        CrossHairSettings settings = CrossHairSettings.getInstance();
        settings.prefs.edit().clear().commit();
        // The feature to unlock reaches the screen through the featureName extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RewardUnlockActivity.class)
                .putExtra("featureName", RewardLevel.AMBIENT_LEVEL);
        RewardUnlockActivity activity = Robolectric.buildActivity(RewardUnlockActivity.class, intent).setup().get();
        MaterialButton watch = activity.findViewById(R.id.unlock_button);

        // No ad is filled: no reward, and the button can be tapped again.
        watch.performClick();
        // The click's load attempt reports back on the main looper, so the looper is idled before
        // checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Watch Ad", watch.getText().toString());
        assertTrue(settings.getUnlockedRewards().isEmpty());

        // An ad that the test fills grants its reward when shown.
        new RewardLoadCallback(activity.presenter).onAdLoaded(new GrantingAd());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.getUnlockedRewards().contains("AMBIENT_LEVEL"));
        long left = settings.prefs.getLong("rewardExpiryTime_AMBIENT_LEVEL", 0L) - System.currentTimeMillis();
        // The expiry must fall between 23 and 24 hours ahead; the lower bound leaves room for time
        // spent in the test.
        assertTrue(left > 23L * 3600_000L && left <= 24L * 3600_000L);
        assertFalse(watch.isEnabled());

        // The subscribe button opens the subscription screen.
        activity.findViewById(R.id.subscribe_action).performClick();
        // getNextStartedActivity reads a plain start, not one made for a result.
        assertEquals(BillingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** A filled rewarded ad whose viewer earns the reward. */
    private static final class GrantingAd extends RewardedAd {
        /**
         * These overrides only fill in RewardedAd's abstract methods; the test asserts nothing on
         * them.
         */
        @Override
        public String getAdUnitId() {
            return "";
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        }

        @Override
        public FullScreenContentCallback getFullScreenContentCallback() {
            return null;
        }

        @Override
        public RewardItem getRewardItem() {
            return null;
        }

        /**
         * Calls the listener at once with a one-unit reward, so showing the ad immediately counts
         * as watched.
         */
        @Override
        public void show(Activity activity, OnUserEarnedRewardListener listener) {
            listener.onUserEarnedReward(new RewardItem() {
                @Override
                public int getAmount() {
                    return 1;
                }

                @Override
                public String getType() {
                    return "reward";
                }
            });
        }
    }
}
