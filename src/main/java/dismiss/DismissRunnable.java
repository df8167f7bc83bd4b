package dismiss;

import z3.ads.rewards.RewardUnlockActivity;

/**
 * Runs on the reward screen once the rewarded ad is closed (kind 3). Without the reward the unlock
 * button goes back to its idle state so the ad can be asked for again; with it the unlock has
 * already been applied.
 */
public final class DismissRunnable implements Runnable {
    public final int kind;
    public final RewardUnlockActivity activity;
    public final boolean rewarded;

    public DismissRunnable(int kind, RewardUnlockActivity activity, boolean rewarded) {
        this.kind = kind;
        this.activity = activity;
        this.rewarded = rewarded;
    }

    @Override
    public final void run() {
        if (rewarded) {
            return;
        }
        activity.unlockButton.setText("Watch Ad");
        activity.unlockButton.setIcon(null);
        activity.unlockRequested = false;
    }
}
