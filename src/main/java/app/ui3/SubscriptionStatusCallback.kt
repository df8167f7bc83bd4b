package app.ui3

import android.util.Log
import app.billing.SubscriptionResultListener
import model.SubscriptionResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Answer of the backend's subscription check: a successful answer goes to the dispatcher's
 * listener; a failed call or an error answer is only logged, so nothing stored changes.
 */
class SubscriptionStatusCallback(@JvmField val dispatcher: Dispatcher) : Callback<SubscriptionResponse> {

    override fun onResponse(call: Call<SubscriptionResponse>, response: Response<SubscriptionResponse>) {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            (dispatcher.primary as SubscriptionResultListener?)?.onSubscriptionResult(body)
        } else {
            Log.e("SubscriptionCheck", "check_subscription answered " + response.code())
        }
    }

    override fun onFailure(call: Call<SubscriptionResponse>, t: Throwable) {
        Log.e("SubscriptionCheck", "check_subscription failed", t)
    }
}
