/*
 * Base for screens that use the overlay permission and interstitial ads. onCreate sets up the
 * shared settings, a result launcher and a main-thread Handler for subclasses to use later.
 * loadInterstitial and showInterstitialThen both work on the singleton InterstitialAdHolder
 * through interstitialManager, coordinating through its loaded, loading and ready flags. onDestroy
 * detaches this activity from that holder. Permission results with code 103 are passed to the
 * subclass hooks showGrantedState and showDeniedState.
 */
package z3.activity.base;

import app.main.Action;

import adcallbacks.ActionCallback;
import adcallbacks.TouchListener;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.result.contract.ActivityResultContracts;

import app.callback.CallbackAdapter;

import checks.OverlayChecker;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.core.CallbackDispatcher;

import helpers.ApiLevelHelper;

import interstitial.InterstitialAdHolder;
import interstitial.InterstitialLoadCallback;

import app.App;
import app.CrossHairSettings;
import z3.room.model.CustomCrosshair;
import app.service.OverlayService;

public abstract class BaseActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    /**
     * PermissionActivity writes its flag under the same literal key, so the two strings must stay
     * equal.
     */
    private final static String DEFAULT_KEY = "isOverlayGranted";
    public CrossHairSettings prefs;
    public InterstitialAdHolder interstitialManager;
    public CallbackDispatcher dispatcher;
    public Handler mainHandler;
    public ActivityResultLauncher permissionLauncher = null;
    public String adUnitSuffix;

    // Where the grant is stored, the saved flag wins over the system check
    public static boolean canDrawOverlays(Context context) {
        if (ApiLevelHelper.shouldStoreOverlayGrant()) {
            if (ApiLevelHelper.shouldStoreOverlayGrant()) {
                // contains() is checked first so that a missing key falls through to the system
                // check instead of reading as false.
                if (CrossHairSettings.getInstance().prefs.contains(DEFAULT_KEY)) {
                    return CrossHairSettings.getInstance().prefs.getBoolean(DEFAULT_KEY, false);
                }
                return Settings.canDrawOverlays(context);
            } else return false;
        } else return Settings.canDrawOverlays(context);
    }

    public abstract void onInitialized();

    /**
     * Called from onRequestPermissionsResult with code 2; PermissionActivity stores the overlay
     * flag only for code 1, so that path does not write it.
     */
    public abstract void showGrantedState(int requestCode);

    public abstract void showDeniedState(int requestCode);

    public abstract void onCrosshairSelected(int position, CustomCrosshair crosshair);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that subclasses can read prefs right after their own
        // super.onCreate call, as PermissionActivity does.
        prefs = CrossHairSettings.getInstance();
        super.onCreate(savedInstanceState);
        FirebaseAnalytics.getInstance(App.instance);
        // Registration happens in onCreate, before the activity starts, which the activity result
        // API requires.
        permissionLauncher = registerForActivityResult((androidx.activity.result.contract.ActivityResultContract) new ActivityResultContracts.StartActivityForResult(), new CallbackAdapter(this, 12));
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        permissionLauncher = null;
        // The holder's references to this activity are always released; only a ready holder is reset.
        if (interstitialManager != null) {
            interstitialManager.dismissCallback = null;
            interstitialManager.adClickListener = null;
            if (interstitialManager.ready) interstitialManager.loaded = false;
            interstitialManager = null;
        }
    }

    public final void loadInterstitial() {
        interstitialManager = InterstitialAdHolder.getInstance();
        interstitialManager.adClickListener = new TouchListener(this);
        interstitialManager.ready = false;
        // Example: adUnitSuffix "abc" gives an id ending in "/abc"; null or "" uses the fallback
        // suffix.
        String suffix = (adUnitSuffix != null && !adUnitSuffix.isEmpty()) ? adUnitSuffix : "0000000000";
        // If loaded is already true, no request is made and the flag is only cleared.
        if (!interstitialManager.loaded) {
            // loading is set before the request; while it is true, showInterstitialThen runs its
            // action at once instead of showing an ad.
            interstitialManager.loading = true;
            AdRequest request = new AdRequest.Builder().build();
            String adUnitId = "ca-app-pub-0000000000000000/" + suffix;
            String testAdUnitId = "ca-app-pub-3940256099942544/1033173712";
            // Test devices get the public test ad unit
            String adUnitIdToUse = OverlayChecker.useTestAds(this) ? testAdUnitId : adUnitId;
            InterstitialAd.load(this, adUnitIdToUse, request, new InterstitialLoadCallback(interstitialManager));
        } else {
            interstitialManager.loaded = false;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] strings, int[] ints) {
        super.onRequestPermissionsResult(requestCode, strings, ints);
        // Only request code 103 is handled; a denial or an empty results array, as from an
        // interrupted request, counts as denied.
        if (requestCode == 103) {
            if (ints.length > 0 && ints[0] == PackageManager.PERMISSION_GRANTED) showGrantedState(2);
            else showDeniedState(2);
        }
    }

    public final void showInterstitialThen(Action action) {
        interstitialManager = InterstitialAdHolder.getInstance();
        // In any of these cases the action runs at once and nothing is shown.
        if (interstitialManager == null || interstitialManager.loading || !interstitialManager.isReady()) {
            action.perform();
            return;
        }
        // The action is handed to the holder's dismiss callback rather than being run here when an
        // ad is shown.
        interstitialManager.dismissCallback = new ActionCallback(this, action, 0);
        // Subscribers get the action at once and see no ad; the dismiss callback set above stays
        // on the holder.
        if (prefs.isSubscribed()) {
            action.perform();
            return;
        }
        boolean overlayRunning = OverlayService.running;
        // The overlay is hidden while the ad is shown
        sendBroadcast(new Intent("actionHideOverlay").setPackage(getPackageName()));
        interstitialManager.show(this);
    }

}
