/*
 * Abstract base for activities that share a Firebase Analytics handle and a permissionLauncher
 * object, both created in onCreate. The launcher reference is cleared again in onDestroy.
 * Permission results for request code 103 become calls to the abstract onPermissionGranted or
 * onPermissionDenied with code 2, so subclasses never read the result arrays themselves. The
 * static overlay check reads a stored flag on API 26 and 27, a flag that PermissionActivity
 * writes, and asks the system on other versions.
 */
package z3.core.widget.crosshair.activity.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.result.c_2;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.O_2;

import com.google.firebase.analytics.FirebaseAnalytics;

import callbacks.ActivityResultHandler;

import z3.core.widget.crosshair.App;
import z3.core.widget.crosshair.AppPreferences;
import z3.core.widget.crosshair.db.room.model.CustomCrosshair;

public abstract class BaseActivity extends AppCompatActivity {
    public static final int defaultMode = 0;
    /**
     * Null before onCreate and again after onDestroy, so it is only usable between those two
     * callbacks.
     */
    public c_2 permissionLauncher = null;
    public FirebaseAnalytics firebaseAnalytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firebaseAnalytics = FirebaseAnalytics.getInstance(App.instance);
        permissionLauncher = (c_2) q(new O_2(3), new ActivityResultHandler(this, 5));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any use after destruction sees null rather than the object built in onCreate.
        permissionLauncher = null;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                 int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code only reaches the superclass and triggers neither abstract
        // callback.
        if (requestCode == 103) {
            // An empty grantResults array counts as denied. Only the first entry is checked, so
            // with several permissions the rest are ignored.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onPermissionGranted(2);
            } else {
                onPermissionDenied(2);
            }
        }
    }

    /**
     * Example: on API 26 with isOverlayGranted stored as false, this returns false even when the
     * system would report true. With no stored key it falls back to Settings.canDrawOverlays.
     */
    public static boolean isOverlayPermissionGranted(Context context) {
        int apiVersion = Build.VERSION.SDK_INT;
        // On API 26 and 27 a stored overlay flag takes precedence over the system check
        if (apiVersion == 26 || apiVersion == 27) {
            if (apiVersion == 26 || apiVersion == 27) {
                AppPreferences prefs = AppPreferences.getInstance();
                if (prefs.preferences.contains("isOverlayGranted")) {
                    return prefs.preferences.getBoolean("isOverlayGranted", false);
                } else {
                    return Settings.canDrawOverlays(context);
                }
            }
            return false;
        } else {
            return Settings.canDrawOverlays(context);
        }
    }

    public abstract void onCrosshairSelected(int crosshairMode,
                                             CustomCrosshair customCrosshair);

    public abstract void resetState();

    /**
     * Called with 2 from onRequestPermissionsResult; PermissionActivity treats 1 as the overlay
     * case.
     */
    public abstract void onPermissionGranted(int permissionCode);

    public abstract void onPermissionDenied(int permissionCode);
}
