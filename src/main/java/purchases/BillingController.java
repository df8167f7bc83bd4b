package purchases;

import com.android.billingclient.api.Purchase;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import app.R;
import app.main.BillingPurchaseListener;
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
 * The store connection of the subscription screen and of the main screen. On the subscription
 * screen it lists the subscriptions into the screen's list and hands each purchase the store
 * reports to the screen, which stores and checks it; on the main screen it asks the store for the
 * subscriptions bought and hands them to the screen's listener.
 */
public final class BillingController implements BillingStateListener, PurchaseUpdateListener,
        ProductDetailsListener, PurchasesListener {
    /** The billing client. */
    public Object connection;
    /** The subscription screen's button state, or the main screen's purchase listener. */
    public Object callback;
    /** The screen. */
    public Object host;
    /** The product whose purchase was launched last. */
    public Object fourth;

    public BillingController(AppCompatActivity host, Object callback, boolean connect) {
        this.host = host;
        this.callback = callback;
        this.connection = new BillingConnection(host, this);
        if (connect) {
            connect();
        }
    }

    public final void connect() {
        ((BillingConnection) connection).startConnection(this);
    }

    @Override
    public final void onBillingSetupFinished(BillingOutcome result) {
        BillingConnection client = (BillingConnection) connection;
        // The screen may be gone by now.
        if (client == null || host == null) {
            return;
        }
        if (result.responseCode != 0) {
            if (callback instanceof ButtonStateUpdater) {
                ((ButtonStateUpdater) callback).showMessage("Connection error. Please retry.");
            }
            return;
        }
        // The main screen only asks for the subscriptions bought.
        if (!(host instanceof BillingActivity)) {
            refreshPurchases();
            return;
        }
        BillingActivity activity = (BillingActivity) host;
        List<String> ids = Arrays.asList(activity.getResources().getStringArray(R.array.subscription_product_ids));
        client.query(new BillingQuery(ids, "subs"), this);
        refreshPurchases();
    }

    @Override
    public final void onBillingServiceDisconnected() {
        if (callback instanceof ButtonStateUpdater) {
            ((ButtonStateUpdater) callback).showMessage("Connection error. Please retry.");
        }
    }

    @Override
    public final void onProductDetailsResponse(BillingOutcome result, List<BillingSession> products) {
        BillingActivity activity = (BillingActivity) host;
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
        BillingConnection client = (BillingConnection) connection;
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
        if (host == null) {
            return;
        }
        for (Object item : purchases) {
            JSONObject json = ((Purchase) item).c;
            if (host instanceof BillingActivity) {
                ((BillingActivity) host).purchase(json.optString("productId"), json.optString("purchaseToken"));
            } else {
                ((BillingPurchaseListener) callback).onPurchase(json.optString("productId"), json.optString("purchaseToken"));
            }
        }
    }
}
