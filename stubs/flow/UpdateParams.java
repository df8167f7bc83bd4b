// Stands in for Play Billing's BillingFlowParams.SubscriptionUpdateParams.
package flow;

public final class UpdateParams {
    public String oldPurchaseToken;
    public int replacementMode;
    public boolean isDefault;
}
