package api;

import app.App;
import app.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client of the billing backend, built once. Its base URL is the billing_api_url
 * setting.
 */
public final class ApiLevelHelper {
    private static Retrofit instance;

    private ApiLevelHelper() {
    }

    public static synchronized Retrofit getInstance() {
        if (instance == null) {
            instance = new Retrofit.Builder()
                    .baseUrl(App.instance.getString(R.string.billing_api_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return instance;
    }
}
