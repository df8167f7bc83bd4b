/*
 * Retrofit interface that POSTs a JSON SubscriptionRequest to a path relative to the Retrofit base
 * URL and returns an unexecuted Call.
 */
package app.billing;

import retrofit2.http.Headers;
import retrofit2.http.POST;

import model.SubscriptionRequest;
import model.SubscriptionResponse;

public interface SubscriptionCheckApi {
    @Headers(value = "Content-Type: application/json")
    @POST("billing_client/check_subscription")
    retrofit2.Call<SubscriptionResponse> checkSubscription(@retrofit2.http.Body SubscriptionRequest body);
}
