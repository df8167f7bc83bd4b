// Stands in for Play Billing's PurchasesUpdatedListener.
package billing;

import java.util.List;

import services.BillingOutcome;

public interface PurchaseUpdateListener {
    void onPurchasesUpdated(BillingOutcome result, List<?> purchases);
}
