// Stands in for Play Billing's ProductDetails.OneTimePurchaseOfferDetails.
package purchase;

public final class OneTimeOffer {
    public String formattedPrice;
    public String offerToken;
}
