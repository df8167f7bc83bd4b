package config;

import android.widget.TextView;

/**
 * The reward list's note that shows while no reward is unlocked.
 */
public final class RewardSettings {
    public final TextView infoView;

    public RewardSettings(TextView infoView) {
        this.infoView = infoView;
    }
}
