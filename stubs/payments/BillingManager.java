// Stands in for the billing service connection the subscription screen opens and closes: it
// connects at once, as nothing here can refuse it.
package payments;

import android.content.Context;

public final class BillingManager {
    public final Context context;
    private boolean connected;

    public BillingManager(Context context) {
        this.context = context;
    }

    public void connect() {
        connected = true;
    }

    public boolean isConnected() {
        return connected;
    }

    public void disconnect() {
        connected = false;
    }
}
