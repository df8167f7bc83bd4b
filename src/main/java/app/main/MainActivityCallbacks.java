package app.main;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import app.billing.ExpiryListener;
import callbacks.ConsentCallback;
import consent.ConsentError;
import z3.activity.MainActivity;

/**
 * The main screen's callbacks: the FAB's start action, the subscriber's expiry check, consent,
 * and the in-app update check.
 */
public final class MainActivityCallbacks implements Action, ExpiryListener, ConsentCallback,
        OnSuccessListener<AppUpdateInfo> {
    public final MainActivity activity;

    public MainActivityCallbacks(MainActivity activity) {
        this.activity = activity;
    }

    /** The FAB starts the overlay the way the start button does. */
    @Override
    public void perform() {
        activity.onCrosshairClicked(null);
    }

    /** PRO follows the check: once the subscription expired it is cleared and the label emptied. */
    @Override
    public void onExpiryChecked(boolean expired) {
        activity.prefs.setPro(!expired);
        activity.proLabel.setText(expired ? "" : "PRO");
    }

    /** Interstitials load only once consent was gathered without an error. */
    @Override
    public void onConsentGathered(ConsentError error) {
        if (error == null) {
            activity.loadInterstitial();
        }
    }

    /** An available update is offered as a flexible one, downloaded while the app keeps running. */
    @Override
    public void onSuccess(AppUpdateInfo info) {
        if (activity.appUpdateManager != null
                && info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            activity.appUpdateManager.startUpdateFlow(info, activity,
                    AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE));
        }
    }
}
