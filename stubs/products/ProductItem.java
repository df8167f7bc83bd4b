// Stands in for Play Billing's QueryProductDetailsParams.Product: a product id and its type.
package products;

public final class ProductItem {
    public final String productId;
    public final String productType;

    public ProductItem(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }
}
