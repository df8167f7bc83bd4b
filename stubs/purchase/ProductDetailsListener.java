// Stands in for Play Billing's ProductDetailsResponseListener.
package purchase;

import java.util.List;

import services.BillingOutcome;

public interface ProductDetailsListener {
    void onProductDetailsResponse(BillingOutcome result, List<BillingSession> products);
}
