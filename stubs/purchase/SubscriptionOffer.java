// Stands in for Play Billing's ProductDetails.SubscriptionOfferDetails.
package purchase;

public final class SubscriptionOffer {
    public String offerToken;
    public final PricingPhases pricingDetails = new PricingPhases();
}
