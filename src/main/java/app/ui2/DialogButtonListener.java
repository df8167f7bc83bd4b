/*
 * Click listener that reports a fixed code, chosen by kind, to the billing controller's pending
 * StateCallback: 0 sends 6, 1 sends 3, 2 sends 2, 3 sends 1, and any other kind also sends 6. The
 * callback is looked up at click time, so one set after this listener was built is still reached,
 * and a click with no pending callback does nothing.
 */
package app.ui2;

import android.view.View;

import app.billing.BillingController;

public final class DialogButtonListener implements View.OnClickListener {
    public final int kind;
    public final BillingController owner;

    public DialogButtonListener(BillingController billingController, int kind) {
        this.kind = kind;
        this.owner = billingController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                StateCallback callback = (StateCallback) this.owner.pending;
                if (callback != null) {
                    callback.select(6);
                    return;
                }
                return;
            case 1:
                StateCallback callback2 = (StateCallback) this.owner.pending;
                if (callback2 != null) {
                    callback2.select(3);
                    return;
                }
                return;
            case 2:
                StateCallback callback3 = (StateCallback) this.owner.pending;
                if (callback3 != null) {
                    callback3.select(2);
                    return;
                }
                return;
            case 3:
                StateCallback callback4 = (StateCallback) this.owner.pending;
                if (callback4 != null) {
                    callback4.select(1);
                    return;
                }
                return;
            // Kinds 4 and up, and negative kinds, share kind 0's code 6.
            default:
                StateCallback callback5 = (StateCallback) this.owner.pending;
                if (callback5 != null) {
                    callback5.select(6);
                    return;
                }
                return;
        }
    }
}
