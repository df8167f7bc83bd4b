/*
 * Runnable that applies the outcome of an ad reward attempt to a RewardUnlockActivity, with the
 * outcome chosen by kind. Kind 0 disables the unlock button, adds AMBIENT_LEVEL to the unlocked
 * reward set in CrossHairSettings and saves an expiry time 24 hours ahead. Any other kind shows a
 * load-failure toast and puts the button back to its Watch Ad state.
 */
package app.rewards;

import android.widget.Toast;

import app.core2.ActivityHelper;
import app.CrossHairSettings;

import java.util.Set;

import z3.ads.rewards.RewardUnlockActivity;

public final class RewardUnlockUpdater implements Runnable {


    public final int kind;

    public final RewardUnlockActivity activity;

    public RewardUnlockUpdater(RewardUnlockActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {

        switch (kind) {

            case 0: {

                RewardUnlockActivity act = this.activity;

                // The listener is removed and the button disabled, so tapping it again cannot
                // repeat the unlock.
                act.unlockButton.setIcon(null);
                act.unlockButton.setText("Feature Unlocked!");
                act.unlockButton.setOnClickListener(null);
                act.unlockButton.setEnabled(false);

                // A helper is created with argument 6 only when the user is not subscribed and
                // none exists yet; otherwise the activity's existing helper is used.
                if (!act.purchaseStore.isSubscribed() && act.helper == null) {
                    act.helper = new ActivityHelper(6);
                }

                ActivityHelper helper = act.helper;


                // The settings are cast to CrossHairSettings, which supplies both the unlocked
                // reward set and the preferences editor used below.
                CrossHairSettings settings = (CrossHairSettings) helper.settings;

                Set<String> set = settings.getUnlockedRewards();

                // Adding a name the set already holds leaves the set unchanged, so a repeated
                // unlock stores no duplicate.
                set.add(RewardLevel.AMBIENT_LEVEL.name());

                ((CrossHairSettings)helper.settings).editor
                        .putStringSet("unlockedRewards", set)
                        .apply();

                // The unlocked reward expires after 24 hours.
                long expirydate =
                        System.currentTimeMillis()
                                + 24L * 60L * 60L * 1000L;


                // The expiry is stored as epoch milliseconds, now plus 86400000, under a key that
                // embeds the same level name that was added to the set.
                settings.editor
                        .putLong("rewardExpiryTime_AMBIENT_LEVEL", expirydate)
                        .apply();

            }
            break;

            default: {

                RewardUnlockActivity act = this.activity;

                Toast.makeText(act,
                        "Ad Failed to Load! Try again later",
                        Toast.LENGTH_SHORT
                ).show();

                // The button text and icon go back to the Watch Ad state, and unlockRequested is
                // cleared along with them.
                act.unlockButton.setText("Watch Ad");
                act.unlockButton.setIcon(null);
                act.unlockRequested = false;
            }
            break;
        }

    }
}
