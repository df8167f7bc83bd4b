package api;

import app.App;
import app.CrossHairSettings;
import app.R;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Client of the catalogue server. Its base url is the "catalogueBaseUrl" setting, by default
 * catalogue_base_url. listener is told the answer.
 */
public final class ApiClient {
    public final Object listener;
    public final CrosshairCatalogue service;

    public ApiClient(Object listener) {
        this.listener = listener;
        String baseUrl = CrossHairSettings.getInstance().prefs.getString("catalogueBaseUrl", App.instance.getString(R.string.catalogue_base_url));
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        this.service = retrofit.create(CrosshairCatalogue.class);
    }
}
