package api;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import z3.room.model.Crosshair;

/**
 * The catalogue server's preset crosshairs: name, tag and image url of each.
 */
public interface CrosshairCatalogue {
    @POST("crosshairs/request_by_package_name")
    Call<List<Crosshair>> requestByPackageName(@Body Crosshair.PackageNameRequest request);
}
