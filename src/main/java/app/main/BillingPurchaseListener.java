package app.main;

import z3.activity.MainActivity;

/**
 * Hears the main screen's billing connection, which restores a non-subscriber's purchases on
 * every start; the subscription check that follows sets or clears PRO on this activity.
 */
public final class BillingPurchaseListener {
    public final MainActivity activity;

    public BillingPurchaseListener(MainActivity activity) {
        this.activity = activity;
    }
}
