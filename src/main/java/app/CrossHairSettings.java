package app;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import z3.fragment.main.model.AppInfo;

/**
 * The app's preferences: the crosshair and overlay settings the screens write, the subscription
 * the billing flow stored, the unlocked rewards and the apps chosen to launch with the overlay.
 */
public class CrossHairSettings {

    private static CrossHairSettings instance;

    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    private CrossHairSettings(Context context) {
        prefs = context.getSharedPreferences("crosshair_settings", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static synchronized CrossHairSettings getInstance() {
        if (instance == null) {
            instance = new CrossHairSettings(App.instance);
        }
        return instance;
    }

    /** True only while the billing flow has stored an active subscription. */
    public boolean isSubscribed() {
        return prefs.getBoolean("isSubscribed", false);
    }

    /** Sets or clears PRO after the subscription's expiry was checked. */
    public void setPro(boolean pro) {
        editor.putBoolean("isSubscribed", pro).apply();
    }

    public String getPurchaseToken() {
        return prefs.getString("purchaseToken", "");
    }

    public String getProductId() {
        return prefs.getString("productID", "");
    }

    /** The names of the rewards unlocked by watching an ad; a copy the caller may change. */
    public Set<String> getUnlockedRewards() {
        return new HashSet<>(prefs.getStringSet("unlockedRewards", new HashSet<>()));
    }

    public ArrayList<AppInfo> getSelectedApps() {
        ArrayList<AppInfo> apps = new Gson().fromJson(prefs.getString("selectedApps", "[]"),
                new TypeToken<ArrayList<AppInfo>>() {}.getType());
        return apps != null ? apps : new ArrayList<>();
    }

    public void setSelectedApps(ArrayList<AppInfo> apps) {
        editor.putString("selectedApps", new Gson().toJson(apps)).apply();
    }
}
