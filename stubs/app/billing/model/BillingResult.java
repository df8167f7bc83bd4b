// Stands in for Play Billing's BillingResult (renamed).
package app.billing.model;

public final class BillingResult {
    public final int responseCode;

    public BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }
}
