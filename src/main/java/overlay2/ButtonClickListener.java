/*
 * Handles clicks on the preview dialog's two buttons. The fragment and action code are fixed when
 * the listener is built. Each click ends with the owner being dismissed.
 */
package overlay2;

import android.content.Intent;
import android.view.View;

import z3.billing.BillingActivity;

public final class ButtonClickListener implements View.OnClickListener {
    public final int action;

    public final CrosshairDialogFragment owner;

    public ButtonClickListener(CrosshairDialogFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    // Action 0 closes the dialog; any other action opens billing first
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.owner.dismiss();
                return;
            default:
                CrosshairDialogFragment fragment = this.owner;
                // Uses the owner's activity field, set in onAttach or onCreate, as the Intent
                // context. The dialog is then dismissed so it does not stay over billing.
                fragment.startActivity(new Intent(fragment.activity, BillingActivity.class));
                this.owner.dismiss();
                return;
        }
    }
}
