// Stands in for Play Billing's QueryProductDetailsParams: the product ids asked for and their type.
package queries;

import java.util.List;

public final class BillingQuery {
    public final List<String> productIds;
    public final String productType;

    public BillingQuery(List<String> productIds, String productType) {
        this.productIds = productIds;
        this.productType = productType;
    }
}
