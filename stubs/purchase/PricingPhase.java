// Stands in for Play Billing's ProductDetails.PricingPhase.
package purchase;

public final class PricingPhase {
    public String formattedPrice;
}
