// Stands in for Play Billing's product details query (renamed): the listener the found products
// go to.
package app.billing.model;

import app.finder.ViewFinder;

public final class BillingController {
    public ViewFinder listener;
}
