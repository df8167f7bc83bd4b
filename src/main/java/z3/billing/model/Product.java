/*
 * Holds the title, description, identifier and display price of a purchasable item, built either
 * from plain strings or from BillingSession entries. The list-based constructor reads the entry at
 * the given index and takes its one-time offer price. The single-session constructor takes the
 * first pricing phase of the first subscription offer. The active flag starts false when built
 * from a session and is changed from outside through setActive.
 */
package z3.billing.model;

import java.util.List;

import purchase.BillingSession;
import purchase.PricingPhase;
import purchase.SubscriptionOffer;

public class Product {
    private final String title;
    private final String desc;
    private final String id;
    private String price;
    private List<BillingSession> skuDetailsList;

    public Product(String title, String desc, String price, String id) {
        this.title = title;
        this.desc = desc;
        this.price = price;
        this.id = id;
    }

    /**
     * Reads every field from the entry at index, so index must lie within the list's bounds; the
     * whole list is kept for getSkuDetailsList.
     */
    public Product(List<BillingSession> skuDetailsList, int index) {
        this.skuDetailsList = skuDetailsList;
        this.title = skuDetailsList.get(index).title;
        this.desc = skuDetailsList.get(index).description;
        this.price = skuDetailsList.get(index).getOneTimeOffer().formattedPrice;
        this.id = skuDetailsList.get(index).productId;
    }

    BillingSession skuDetails;
    boolean isActive;

    public Product(BillingSession skuDetails) {
        this.skuDetails = skuDetails;
        this.title = skuDetails.title;
        this.desc = skuDetails.description;
        // Without offers the price field stays null, so getPrice returns null for such a session.
        if (skuDetails.offers != null)
            this.price = ((PricingPhase) ((SubscriptionOffer) skuDetails.offers.get(0)).pricingDetails.phases.get(0)).formattedPrice;
        this.id = skuDetails.productId;
        this.isActive = false;
    }


    public String getDesc() {
        return desc;
    }

    public String getID() {
        return id;
    }

    public String getPrice() {
        return price;
    }


    public BillingSession getSkuDetails() {
        return skuDetails;
    }

    public List<BillingSession> getSkuDetailsList() {
        return skuDetailsList;
    }

    public String getTitle() {
        return title;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }
}
