package app.billing;

import Z7.k_2;
import Z7.o_2;

import model.SubscriptionRequest;
import model.SubscriptionResponse;

public interface SubscriptionCheckApi {
    @k_2(value = "Content-Type: application/json")
    @o_2("billing_client/check_subscription")
    X7.d_2<SubscriptionResponse> checkSubscription(@Z7.a_2 SubscriptionRequest body);
}
