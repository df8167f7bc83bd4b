// Stands in for Play Billing's BillingClient as the screens hold it: the abstract client that
// purchase.BillingConnection (the client's implementation) fills in.
package store;

public abstract class StoreConnection {
    public abstract boolean isReady();

    public abstract void endConnection();
}
