/*
 * Clickable text span that opens a terms screen from the activity it was built with. Kind 0 starts
 * RewardAdsTermsActivity from a RewardUnlockActivity, and any other kind starts
 * BillingTermsActivity from a BillingActivity.
 */
package app.rewards;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import z3.ads.rewards.RewardAdsTermsActivity;
import z3.ads.rewards.RewardUnlockActivity;
import z3.billing.BillingActivity;
import z3.billing.BillingTermsActivity;

public final class TermsLinkSpan extends ClickableSpan {

    public final int kind;

    public final AppCompatActivity host;

    public TermsLinkSpan(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.host = activity;
    }

    @Override
    public void onClick(View widget) {

        switch (kind) {

            case 0: {

                // The kind must match the host's type, because this cast throws ClassCastException
                // if a different activity is passed with kind 0.
                RewardUnlockActivity act = (RewardUnlockActivity) host;

                act.startActivity(
                        new Intent(act, RewardAdsTermsActivity.class)
                );

                break;
            }

            default: {

                // Any kind other than 0 requires the host to be a BillingActivity, otherwise this
                // cast throws ClassCastException.
                BillingActivity act = (BillingActivity) host;

                act.startActivity(
                        new Intent(act, BillingTermsActivity.class)
                );

                break;
            }
        }

    }
}
