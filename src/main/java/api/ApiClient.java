package api;

import app.App;
import app.CrossHairSettings;
import app.R;
import z3.room.model.Crosshair;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Client of the catalogue server. Its base url is the "catalogueBaseUrl" setting, by default
 * catalogue_base_url. listener is told the answer.
 */
public final class ApiClient implements Callback<List<Crosshair>> {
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

    // A request's answer goes on to listener, a request callback itself.
    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(Call<List<Crosshair>> call, Response<List<Crosshair>> response) {
        ((Callback<List<Crosshair>>) listener).onResponse(call, response);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onFailure(Call<List<Crosshair>> call, Throwable t) {
        ((Callback<List<Crosshair>>) listener).onFailure(call, t);
    }
}
