// Stands in for the renamed billing wrapper whose purchase listener the dispatcher's kind 16 is:
// its Play billing connection and its purchase handler. There is no Play Store service here, so
// no connection is ever made.
package purchases;

import purchase.BillingConnection;
import handlers.PurchaseHandler;

public final class BillingManager {
    public BillingConnection connection;
    public PurchaseHandler purchaseHandler;
}
