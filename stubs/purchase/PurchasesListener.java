// Stands in for Play Billing's PurchasesResponseListener.
package purchase;

import java.util.List;

import services.BillingOutcome;

public interface PurchasesListener {
    void onQueryPurchasesResponse(BillingOutcome result, List<?> purchases);
}
