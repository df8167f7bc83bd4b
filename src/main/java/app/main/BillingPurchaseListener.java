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

    /** Keeps a subscription the store reports, as the subscription screen does; PRO is left to the check. */
    public final void onPurchase(String productId, String purchaseToken) {
        if (!productId.isEmpty() && !purchaseToken.isEmpty()) {
            activity.prefs.editor.putString("productID", productId).apply();
            activity.prefs.editor.putString("purchaseToken", purchaseToken).apply();
        }
    }
}
