// Stands in for Play Billing's BillingFlowParams.SubscriptionUpdateParams.Builder.
package flow;

public final class UpdateParamsBuilder {
    public String purchaseToken;
    public int replacementMode;
}
