/*
 * One click listener that serves four screens. kind chooses the behavior, and target, secondary
 * and tertiary hold the objects that kind casts to. Kind 0 updates a billing prompt and reports
 * code 5 to its pending callback; kind 1 handles the reward-unlock screen's three buttons; kind 2
 * handles the billing screen's manage and purchase buttons; any other kind saves a generated
 * crosshair. The objects must match the kind given at construction, or onClick throws
 * ClassCastException.
 */
package app.ui2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import app.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import adverts.RewardAdPresenter;
import app.ads.RewardLoadCallback;
import androidx.appcompat.app.AlertDialog;
import app.compat.Transition2;
import crash.CrashReporter;
import preview.CrosshairResult;
import app.data.BackgroundTask;
import app.data.BaseRepository;
import app.data.CustomCrosshairRepository;
import app.generate.SaveNameCallback;
import app.billing.BillingController;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;
import com.google.android.material.progressindicator.IndeterminateDrawable;
import com.google.android.material.resources.MaterialResources;
import purchase.BillingSession;
import overlay2.CrosshairDialogFragment;

import java.io.ByteArrayOutputStream;

import z3.ads.rewards.RewardUnlockActivity;
import z3.billing.BillingActivity;
import z3.fragment.GenerateActivity;
import z3.room.model.CustomCrosshair;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object secondary;
    public final Object target;
    public final Object tertiary;

    public ActionClickListener(Object target, int kind, Object secondary, Object tertiary) {
        this.kind = kind;
        this.target = target;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                BillingController billingController = (BillingController) target;
                ((Navigator) secondary).setAction("", true, null);
                ((TextView) tertiary).setText("Updating...");
                // pending is read at click time; with no pending callback, the click only updates
                // the views.
                StateCallback stateCallback = (StateCallback) billingController.pending;
                if (stateCallback != null) {
                    stateCallback.select(5);
                    return;
                }
                return;
            case 1:
                RewardUnlockActivity rewardUnlockActivity = (RewardUnlockActivity) target;
                int unlockCount = RewardUnlockActivity.initialCount;
                // The preview button shows the crosshair dialog in mode 1 with its purchase button
                // hidden.
                if (view.getId() == ((MaterialButton) secondary).getId()) {
                    CrosshairDialogFragment dialogFragment = new CrosshairDialogFragment();
                    FragmentManager supportFragmentManager = rewardUnlockActivity.getSupportFragmentManager();
                    dialogFragment.mode = 1;
                    dialogFragment.enabled = false;
                    dialogFragment.show(supportFragmentManager, "dialogPreview");
                    return;
                } else if (view.getId() == rewardUnlockActivity.unlockButton.getId()) {
                    // unlockRequested makes later unlock clicks do nothing once an ad load has
                    // started; this listener never clears it.
                    if (rewardUnlockActivity.unlockRequested) {
                        return;
                    }
                    MaterialButton materialButton = rewardUnlockActivity.unlockButton;
                    // The button's icon becomes a circular indeterminate progress drawable built
                    // from R.style.UnlockProgressStyle, with two dimension resources serving as
                    // fallbacks.
                    CircularProgressIndicatorSpec spec = new CircularProgressIndicatorSpec(rewardUnlockActivity, null, 0, R.style.UnlockProgressStyle);
                    int dimensionPixelSize = rewardUnlockActivity.getResources().getDimensionPixelSize(R.dimen.unlock_progress_size);
                    int dimensionPixelSize2 = rewardUnlockActivity.getResources().getDimensionPixelSize(R.dimen.unlock_progress_inset);
                    int[] attrs = com.google.android.material.R.styleable.CircularProgressIndicator;
                    int[] appearanceAttrs = new int[0];
                    // This first styled read is made only for the library's theme checks; its
                    // array is recycled unused, and the next read fills the spec.
                    ThemeEnforcement.obtainStyledAttributes(rewardUnlockActivity, null, attrs, 0, R.style.UnlockProgressStyle, appearanceAttrs).recycle();
                    TypedArray array = rewardUnlockActivity.obtainStyledAttributes(null, attrs, 0, R.style.UnlockProgressStyle);
                    // Indices 2, 1 and 0 of the attribute array give size, inset and direction.
                    // Size is at least twice the track thickness; e.g. a 40 px size with a 24 px
                    // track yields max(40, 48) = 48.
                    spec.indicatorSize = Math.max(MaterialResources.getDimensionPixelSize(rewardUnlockActivity, array, 2, dimensionPixelSize), spec.trackThickness * 2);
                    spec.indicatorInset = MaterialResources.getDimensionPixelSize(rewardUnlockActivity, array, 1, dimensionPixelSize2);
                    spec.indicatorDirection = array.getInt(0, 0);
                    array.recycle();
                    spec.indicatorColors = new int[]{-16777216};
                    materialButton.setIcon(IndeterminateDrawable.createCircularDrawable(rewardUnlockActivity, spec));
                    rewardUnlockActivity.unlockButton.setText("Please wait...");
                    RewardAdPresenter presenter = rewardUnlockActivity.presenter;
                    // The ad unit id is a fixed prefix followed by the id stored under
                    // admobRewardAdId in the presenter's preferences.
                    String adUnitId = "ca-app-pub-0000000000000000/" + presenter.settings.prefs.getString("admobRewardAdId", "");
                    AdRequest request = new AdRequest.Builder().build();
                    // RewardLoadCallback receives the load outcome for the presenter; this click
                    // only starts the request.
                    RewardLoadCallback loadCallback = new RewardLoadCallback(presenter);
                    RewardedAd.load(presenter.context, adUnitId, request, loadCallback);
                    rewardUnlockActivity.unlockRequested = true;
                    return;
                } else if (view.getId() == ((MaterialButton) tertiary).getId()) {
                    rewardUnlockActivity.startActivity(new Intent(rewardUnlockActivity, BillingActivity.class));
                    return;
                } else {
                    return;
                }
            case 2:
                BillingActivity billingActivity = (BillingActivity) target;
                int billingCount = BillingActivity.initialCount;
                if (view.getId() == ((MaterialButton) secondary).getId()) {
                    // The subscriptions page address carries this app's package name and opens
                    // through a VIEW intent with request code 12.
                    String str = "https://play.google.com/store/account/subscriptions?package=" + billingActivity.getPackageName();
                    try {
                        Uri parse = Uri.parse(str);
                        billingActivity.startActivityForResult(new Intent("android.intent.action.VIEW", parse), 12);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(billingActivity, R.string.error_no_app_for_link, 0).show();
                    } catch (Exception e) {
                        CrashReporter.getInstance().recordException(e);
                        Toast.makeText(billingActivity, R.string.error_generic, 0).show();
                    }
                    return;
                } else if (view.getId() == ((TextView) ((Transition2) tertiary).actionView).getId()) {
                    // A purchase starts only when the user is not already subscribed. The billing
                    // client is asked to connect if it is disconnected, and launchPurchase is
                    // called in the same click with the presenter's BillingSession.
                    if (!billingActivity.purchaseStore.isSubscribed()) {
                        if (!billingActivity.billingClient.isConnected()) {
                            billingActivity.billingClient.connect();
                        }
                        billingActivity.adapter.callback.launchPurchase((BillingSession) billingActivity.presenter.fourth);
                        return;
                    }
                    Toast.makeText(billingActivity, "Subscription Already Active :)", 0).show();
                    return;
                } else {
                    return;
                }
            default:
                int typeElements = GenerateActivity.TYPE_ELEMENTS;
                CrosshairResult entry = new CrosshairResult();
                GenerateActivity generateActivity = (GenerateActivity) target;
                // In edit mode, the existing crosshair's name is kept and the text field is
                // ignored.
                entry.name = generateActivity.editMode ? generateActivity.crosshair.name : ((TextInputEditText) secondary).getText().toString();
                // The preview is rendered to a bitmap, compressed as PNG (a lossless format that
                // ignores the quality of 100) and Base64-encoded with default flags into payload.
                Bitmap bitmapFromView = generateActivity.previewView.getBitmapFromView();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bitmapFromView.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                entry.payload = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0);
                // New names are checked in order for null, empty and whitespace-only, and each
                // failure sets its own error on the field and stops; e.g. "  " passes the empty
                // check but fails the trimmed one.
                if (!generateActivity.editMode) {
                    String entryName = entry.name;
                    if (entryName != null) {
                        if (entryName.isEmpty()) {
                            ((TextInputEditText) secondary).setError("Name cannot be Empty");
                            return;
                        } else if (TextUtils.isEmpty(entry.name.trim())) {
                            ((TextInputEditText) secondary).setError("alphabet or number required");
                            return;
                        } else {
                            CustomCrosshairRepository customCrosshairRepository = generateActivity.repository;
                            String name = entry.name;
                            SaveNameCallback callback = new SaveNameCallback(generateActivity, (TextInputEditText) secondary, entry, (AlertDialog) tertiary);
                            customCrosshairRepository.getClass();
                            // A valid new name goes to the repository's shared executor as a
                            // BackgroundTask. SaveNameCallback carries the field, entry and dialog
                            // for the result, and this click returns without saving.
                            BaseRepository.executor.execute(new BackgroundTask(customCrosshairRepository, name, 1, callback));
                            return;
                        }
                    }
                    ((TextInputEditText) secondary).setError("Name cannot be null");
                    return;
                }
                // Edit mode continues here. The crosshair built from the preview with the entry's
                // name, settingsId and payload goes back in the settings extra, then the entry is
                // saved and the dialog dismissed.
                CustomCrosshair crosshair = generateActivity.previewView.createCrosshair(entry.name, generateActivity.settingsId, entry.payload);
                Intent intent = new Intent();
                intent.putExtra("settings", crosshair);
                if (generateActivity.editMode) {
                    generateActivity.setResult(499, intent);
                } else {
                    generateActivity.setResult(199, intent);
                }
                generateActivity.saveCrosshairResult(entry);
                ((AlertDialog) tertiary).dismiss();
                return;
        }
    }
}
