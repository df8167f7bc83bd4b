package app.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import adverts.RewardAdPresenter;
import app.callback.CallbackAdapter;
import app.rewards.RewardUnlockUpdater;

/**
 * Shows the rewarded ad once it has loaded; the reward is handed to the presenter. A failed load
 * puts the unlock button back.
 */
public final class RewardLoadCallback extends RewardedAdLoadCallback {
    public final RewardAdPresenter presenter;

    public RewardLoadCallback(RewardAdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onAdLoaded(@NonNull RewardedAd ad) {
        // The reward branch of CallbackAdapter reads its target as the presenter.
        ad.show(presenter.activity, new CallbackAdapter(presenter, 19));
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError error) {
        presenter.activity.runOnUiThread(new RewardUnlockUpdater(presenter.activity, 1));
    }
}
