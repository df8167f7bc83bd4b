package adverts;

import android.content.Context;

import app.CrossHairSettings;
import z3.ads.rewards.RewardUnlockActivity;

/**
 * The rewarded ad of the reward unlock screen: what the ad loads for and whether its reward was
 * earned.
 */
public final class RewardAdPresenter {
    public final Context context;
    public final RewardUnlockActivity activity;
    public final CrossHairSettings settings;
    public boolean rewardEarned;

    public RewardAdPresenter(Context context, RewardUnlockActivity activity) {
        this.context = context;
        this.activity = activity;
        this.settings = CrossHairSettings.getInstance();
    }
}
