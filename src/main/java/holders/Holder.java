package holders;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds one value. Handed to a request as its callback, it passes the outcome on to the value
 * when that is a callback itself.
 */
public final class Holder implements Callback<Object> {
    public Object value;

    public Holder() {
    }

    public Holder(Object value) {
        this.value = value;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(Call<Object> call, Response<Object> response) {
        if (value instanceof Callback) {
            ((Callback<Object>) value).onResponse(call, response);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onFailure(Call<Object> call, Throwable t) {
        if (value instanceof Callback) {
            ((Callback<Object>) value).onFailure(call, t);
        }
    }
}
