package listeners;

import java.util.List;

import app.ui3.Dispatcher;
import purchase.BillingSession;
import purchase.ProductDetailsListener;
import purchases.BillingController;
import services.BillingOutcome;

/**
 * The store's answer to the subscription query the dispatcher asked for once connected (kind 1):
 * the products go to its billing controller, which lists them on the subscription screen.
 */
public final class BillingResponseListener implements ProductDetailsListener {
    public final Dispatcher dispatcher;
    public final int kind;

    public BillingResponseListener(Dispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public final void onProductDetailsResponse(BillingOutcome result, List<BillingSession> products) {
        ((BillingController) dispatcher.secondary).onProductDetailsResponse(result, products);
    }
}
