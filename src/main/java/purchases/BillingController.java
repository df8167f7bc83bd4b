package purchases;

import com.android.billingclient.api.Purchase;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

import app.R;
import billing.PurchaseUpdateListener;
import purchase.BillingConnection;
import purchase.BillingSession;
import purchase.ProductDetailsListener;
import purchase.PurchasesListener;
import queries.BillingQuery;
import services.BillingOutcome;
import services.BillingStateListener;
import updates.ButtonStateUpdater;
import z3.billing.BillingActivity;
import z3.billing.model.Product;

/**
 * The subscription screen's store connection: lists the subscriptions into the screen's list and
 * hands each purchase the store reports to the screen, which stores and checks it.
 */
public final class BillingController implements BillingStateListener, PurchaseUpdateListener,
        ProductDetailsListener, PurchasesListener {
    /** The billing client. */
    public Object first;
    /** The screen's button state. */
    public Object second;
    /** The subscription screen. */
    public Object third;
    /** The product whose purchase was launched last. */
    public Object fourth;

    public BillingController(BillingActivity activity, ButtonStateUpdater updater, boolean connect) {
        this.third = activity;
        this.second = updater;
        BillingConnection client = new BillingConnection(activity, this);
        this.first = client;
        if (connect) {
            client.startConnection(this);
        }
    }

    @Override
    public final void onBillingSetupFinished(BillingOutcome result) {
        BillingConnection client = (BillingConnection) first;
        BillingActivity activity = (BillingActivity) third;
        // The screen may be gone by now.
        if (client == null || activity == null) {
            return;
        }
        if (result.responseCode != 0) {
            ((ButtonStateUpdater) second).showMessage("Connection error. Please retry.");
            return;
        }
        List<String> ids = Arrays.asList(activity.getResources().getStringArray(R.array.subscription_product_ids));
        client.query(new BillingQuery(ids, "subs"), this);
        refreshPurchases();
    }

    @Override
    public final void onBillingServiceDisconnected() {
        if (second != null) {
            ((ButtonStateUpdater) second).showMessage("Connection error. Please retry.");
        }
    }

    @Override
    public final void onProductDetailsResponse(BillingOutcome result, List<BillingSession> products) {
        BillingActivity activity = (BillingActivity) third;
        if (activity == null || result.responseCode != 0) {
            return;
        }
        activity.products.clear();
        for (BillingSession product : products) {
            activity.products.add(new Product(product));
        }
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
    }

    /** Asks the store again for the subscriptions bought. */
    public final void refreshPurchases() {
        BillingConnection client = (BillingConnection) first;
        if (client != null) {
            client.queryPurchases("subs", this);
        }
    }

    @Override
    public final void onQueryPurchasesResponse(BillingOutcome result, List<?> purchases) {
        if (result.responseCode == 0) {
            handOver(purchases);
        }
    }

    @Override
    public final void onPurchasesUpdated(BillingOutcome result, List<?> purchases) {
        // A cancelled or failed flow leaves everything as it was.
        if (result.responseCode == 0 && purchases != null) {
            handOver(purchases);
        }
    }

    private void handOver(List<?> purchases) {
        BillingActivity activity = (BillingActivity) third;
        if (activity == null) {
            return;
        }
        for (Object item : purchases) {
            JSONObject json = ((Purchase) item).c;
            activity.purchase(json.optString("productId"), json.optString("purchaseToken"));
        }
    }
}
