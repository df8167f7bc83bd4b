// Stands in for Play Billing's ProductDetails. Without the Play Store nothing is known of a
// product but its id and type: title and id are the id, and it has no offers.
package purchase;

import java.util.List;

public final class BillingSession {
    public final String productId;
    public final String productType;
    public final String title;
    public final String description = "";
    public List<SubscriptionOffer> offers;
    public OneTimeOffer oneTimeOffer;

    public BillingSession(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
        this.title = productId;
    }

    public OneTimeOffer getOneTimeOffer() {
        return oneTimeOffer;
    }
}
