/*
 * Click handler that starts a screen from the panel's activity. Type 0 opens BillingActivity, and
 * any other type opens RewardUnlockActivity for the ambient level feature. panel.activity must be
 * set before a click.
 */
package app.callback;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import z3.ads.rewards.RewardUnlockActivity;
import z3.billing.BillingActivity;
import app.rewards.RewardLevel;

public final class UpgradeClickListener implements View.OnClickListener {

    public final int type;
    public final CrosshairPanel panel;

    public UpgradeClickListener(final CrosshairPanel panel, final int type) {
        this.type = type;
        this.panel = panel;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.type) {
            case 0:
                this.onClick(this.panel);
                break;
            default:
                this.onRewardClick(this.panel);
        }
    }

    private void onClick(CrosshairPanel panel) {
        Context ctx = panel.activity;
        ctx.startActivity(new Intent(ctx, BillingActivity.class));
    }


    private void onRewardClick(CrosshairPanel panel) {
        Context ctx = panel.activity;
        Intent intent = new Intent(ctx, RewardUnlockActivity.class);
        // Type 0 never sets this extra; only the reward path states which feature it is for.
        intent.putExtra("featureName", RewardLevel.AMBIENT_LEVEL);
        ctx.startActivity(intent);
    }

}
