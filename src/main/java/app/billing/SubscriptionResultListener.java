/*
 * Single-method callback that is handed a SubscriptionResponse object.
 */
package app.billing;

import model.SubscriptionResponse;

public interface SubscriptionResultListener {
    void onSubscriptionResult(SubscriptionResponse response);
}
