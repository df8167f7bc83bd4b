// Stands in for Play Billing's BillingFlowParams.ProductDetailsParams.
package purchase;

import shared.PairHolder;

public final class ProductParams {
    public final BillingSession product;
    public final String offerToken;

    /**
     * No null check on the pair's product here; Play Billing's builder requires product details.
     */
    public ProductParams(PairHolder builder) {
        this.product = (BillingSession) builder.first;
        this.offerToken = (String) builder.second;
    }
}
