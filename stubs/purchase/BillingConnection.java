// Stands in for Play Billing's BillingClient. The Play Store is not here: the client connects,
// lists the products asked for (with nothing known of them but their ids), finds no purchases,
// and a purchase flow ends unpurchased. Answers come later on the main thread, as the real ones do.
package purchase;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import billing.PurchaseUpdateListener;
import flow.FlowParams;
import queries.BillingQuery;
import services.BillingOutcome;
import services.BillingStateListener;
import store.StoreConnection;

public final class BillingConnection extends StoreConnection {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int SERVICE_DISCONNECTED = -1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    public final Context context;
    public final PurchaseUpdateListener listener;
    private boolean ready;

    public BillingConnection(Context context, PurchaseUpdateListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void startConnection(BillingStateListener stateListener) {
        ready = true;
        handler.post(() -> stateListener.onBillingSetupFinished(new BillingOutcome(OK, "")));
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void endConnection() {
        ready = false;
    }

    public void query(BillingQuery query, ProductDetailsListener detailsListener) {
        List<BillingSession> products = new ArrayList<>();
        BillingOutcome result = ready ? new BillingOutcome(OK, "")
                : new BillingOutcome(SERVICE_DISCONNECTED, "Service disconnected");
        if (ready) {
            for (String id : query.productIds) {
                products.add(new BillingSession(id, query.productType));
            }
        }
        handler.post(() -> detailsListener.onProductDetailsResponse(result, products));
    }

    public void queryPurchases(String productType, PurchasesListener purchasesListener) {
        BillingOutcome result = ready ? new BillingOutcome(OK, "")
                : new BillingOutcome(SERVICE_DISCONNECTED, "Service disconnected");
        handler.post(() -> purchasesListener.onQueryPurchasesResponse(result, new ArrayList<>()));
    }

    public BillingOutcome launchFlow(Activity activity, FlowParams params) {
        if (!ready) {
            return new BillingOutcome(SERVICE_DISCONNECTED, "Service disconnected");
        }
        // The flow opens and closes without a purchase.
        if (listener != null) {
            handler.post(() -> listener.onPurchasesUpdated(new BillingOutcome(USER_CANCELED, "No Play Store"), null));
        }
        return new BillingOutcome(OK, "");
    }
}
