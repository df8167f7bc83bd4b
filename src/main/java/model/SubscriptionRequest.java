package model;

import app.App;
import app.CrossHairSettings;

/**
 * Body of the backend's subscription check: the stored product and purchase token of this package.
 */
public final class SubscriptionRequest {
    public final String packageName;
    public final String productId;
    public final String purchaseToken;

    public SubscriptionRequest() {
        CrossHairSettings settings = CrossHairSettings.getInstance();
        this.packageName = App.instance.getPackageName();
        this.productId = settings.getProductId();
        this.purchaseToken = settings.getPurchaseToken();
    }
}
