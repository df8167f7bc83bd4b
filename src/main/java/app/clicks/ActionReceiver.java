/*
 * One BroadcastReceiver class serves several unrelated owners: the int given at construction picks
 * a branch in onReceive, and the Object is cast to that branch's owner type. The overlay-status
 * broadcast ("action_overlay_status" with an "overlay_status" extra) drives three branches: the
 * crosshair fragment tints its preview and locks or reloads its controls, the main activity
 * restyles its start button and may launch a chosen app, and the generate screen enables or
 * disables its style panels. Other branches let the overlay service toggle, hide, show or dismiss
 * its views, turn install-status extras into a logged InstallState, forward intents to a handler,
 * and re-read network state on connectivity changes. Both fields are fixed at construction, so
 * each instance always takes the same branch.
 */
package app.clicks;

import app.R;
import logging.PlayCoreLogger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Toast;

import androidx.work.m_2;

import com.bumptech.glide.manager.o_2;
import com.bumptech.glide.manager.p;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.listener.StateUpdatedListener;

import java.util.HashSet;
import java.util.Objects;

import registry.TouchListener;
import tracking.IntentHandler;
import tracking.NetworkMonitor;
import z3.activity.MainActivity;
import z3.fragment.GenerateActivity;
import app.service.OverlayService;
import app.crosshair2.DotPanel;
import app.crosshair2.ImageStyleControls;
import app.crosshair2.InnerLinesPanel;
import app.crosshair2.RingStyleControls;
import layout.LayoutParamsFactory;
import screen.ScreenRefresher;
import overlay.CrosshairOverlayController;

public final class ActionReceiver extends BroadcastReceiver
{
    /**
     * Branch selector for onReceive: 0 crosshair fragment, 1 overlay service, 2 install listener
     * registry, 3 intent handler, 4 network monitor, 5 main activity, 7 screen refresher, and any
     * value without its own case the generate screen.
     */
    public final int subtypes;
    /**
     * Owner the selected branch acts on; it must be an instance of the type that branch casts to,
     * otherwise onReceive throws ClassCastException.
     */
    public final Object object;

    public ActionReceiver(Object object, int subtypes) {
        this.subtypes = subtypes;
        this.object = object;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Cases 0, 1, 4, 5 and the default filter on the action; case 3 only checks for null, and
        // cases 2, 6 and 7 check no action at all.
        switch (subtypes) {
            case 0:
                // A null intent or any other action is ignored.
                if (intent != null && Objects.equals(intent.getAction(), "action_overlay_status")) {
                    // A missing extra reads as 1, so such a broadcast takes the reload-and-enable
                    // path below.
                    final int overlayStatus = intent
                            .getIntExtra("overlay_status", 1);

                    // Status 0 replaces the user's colour filter with the running tint. Status 1
                    // reloads the stored values, falling back to 10, 1.0, 0 and -1 for absent
                    // keys, and clamps size to the slider maximum, e.g. a stored 150 with a
                    // maximum of 100 sets the slider to 100, while opacity and rotation go in
                    // unclamped. Any other status leaves the fragment untouched.
                    if (overlayStatus == 0) {
                        ((CrosshairFragment) object).crosshairView
                                .setColorFilter(((CrosshairFragment) object).activity.getColor(R.color.overlay_running_tint), PorterDuff.Mode.SRC_IN);
                        // Disable all controls
                        ((CrosshairFragment) object).setControlsEnabled(false);

                    } else if (overlayStatus == 1) {
                        // Reload the saved values and enable all controls
                        ((CrosshairFragment) object).size = ((CrosshairFragment) object).settings.prefs.getInt("crossHairSize", 10);
                        ((CrosshairFragment) object).opacity = ((CrosshairFragment) object).settings.prefs.getFloat("crossHairOpacity", 1.0F);
                        ((CrosshairFragment) object).rotation = ((CrosshairFragment) object).settings.prefs.getInt("crossHairRotation", 0);
                        ((CrosshairFragment) object).color = ((CrosshairFragment) object).settings.prefs.getInt("crossHairColor", -1);

                        ((CrosshairFragment) object).crosshairView
                                .setColorFilter(((CrosshairFragment) object).color, PorterDuff.Mode.SRC_IN);
                        ((CrosshairFragment) object).setControlsEnabled(true);

                        ((CrosshairFragment) object).sizeSlider.setValue(((CrosshairFragment) object).size > ((CrosshairFragment) object).sizeSlider.getValueTo() ? (int) ((CrosshairFragment) object).sizeSlider.getValueTo() : ((CrosshairFragment) object).size);
                        ((CrosshairFragment) object).opacitySlider.setValue(((CrosshairFragment) object).opacity);
                        ((CrosshairFragment) object).rotationSlider.setValue(((CrosshairFragment) object).rotation);
                    }
                }
                break;

            case 1:
                // Assumes a non-null intent; a broadcast without an action is ignored.
                if (intent.getAction() != null) {
                    if (Objects.equals(intent.getAction(), "show_controls")) {
                        CrosshairOverlayController controller = ((OverlayService) object).overlay;
                        if (controller != null) {
                            // show_controls toggles: an attached control view is hidden;
                            // otherwise, as long as the crosshair view exists, layout params and
                            // the control view are created if missing and the notification is made
                            // visible. With no controller or no crosshair view nothing happens.
                            if (controller.controlView != null && controller.crosshairView != null && controller.controlView.isAttachedToWindow()) {
                                controller.hideControlView();
                            } else if (controller.crosshairView != null) {
                                // Both are created only when null, so later toggles reuse the same
                                // params and view.
                                if (controller.controlLayoutParams == null) {
                                    controller.controlLayoutParams = LayoutParamsFactory.defaultLayoutParams();
                                }
                                if (controller.controlView == null) {
                                    controller.controlView = controller.inflateControlView();
                                }
                                if (controller.notifier != null) {
                                    controller.notifier.setNotificationVisible(true);
                                }
                            }
                        }

                    } else if (Objects.equals(intent.getAction(), "dismiss_crosshair")) {
                        ((OverlayService) object).stopSelf();
                        ((OverlayService) object).onDestroy();

                    } else if (Objects.equals(intent.getAction(), "actionHideOverlay")) {
                        // Views are set to GONE rather than removed, so actionShowOverlay can make
                        // the same views VISIBLE again; each view is null-checked separately
                        // because either may be absent.
                        if (((OverlayService) object).overlay != null) {
                            if (((OverlayService) object).overlay.crosshairView != null) ((OverlayService) object).overlay.crosshairView.setVisibility(View.GONE);
                            if (((OverlayService) object).overlay.controlView != null) ((OverlayService) object).overlay.controlView.setVisibility(View.GONE);
                        }

                    } else if (Objects.equals(intent.getAction(), "actionShowOverlay")) {
                        if (((OverlayService) object).overlay != null) {
                            if (((OverlayService) object).overlay.crosshairView != null) ((OverlayService) object).overlay.crosshairView.setVisibility(View.VISIBLE);
                            if (((OverlayService) object).overlay.controlView != null) ((OverlayService) object).overlay.controlView.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;

            case 2:
                {
                    TouchListener registry = (TouchListener) object;
                    // Only broadcasts naming this app's own package are decoded; those for other
                    // packages are only logged.
                    if (!context.getPackageName().equals(intent.getStringExtra("package.name"))) {
                        registry.logger.debug("ListenerRegistryBroadcastReceiver received broadcast for third party app: %s",
                                intent.getStringExtra("package.name"));
                    } else {
                        registry.logger.debug("List of extras in received intent:");
                        // Dumps every extra for debugging before reading the ones the InstallState
                        // is built from.
                        for (String key : intent.getExtras().keySet()) {
                            registry.logger.debug("Key: %s; value: %s", key, intent.getExtras().get(key));
                        }
                        PlayCoreLogger logger = registry.logger;
                        logger.debug("List of extras in received intent needed by fromUpdateIntent:");
                        logger.debug("Key: %s; value: %s", "install.status", intent.getIntExtra("install.status", 0));
                        logger.debug("Key: %s; value: %s", "error.code", intent.getIntExtra("error.code", 0));
                        // Each missing extra reads as 0, so a broadcast without them yields status
                        // 0, zero bytes and error code 0.
                        int installStatus = intent.getIntExtra("install.status", 0);
                        long bytesDownloaded = intent.getLongExtra("bytes.downloaded", 0L);
                        long totalBytesToDownload = intent.getLongExtra("total.bytes.to.download", 0L);
                        int errorCode = intent.getIntExtra("error.code", 0);
                        String packageName = intent.getStringExtra("package.name");
                        InstallState installState = InstallState.zza(installStatus, bytesDownloaded, totalBytesToDownload, errorCode, packageName);
                        registry.logger.debug("ListenerRegistryBroadcastReceiver.onReceive: %s", installState);
                        synchronized (registry) {
                            // The registered listeners take no action on the install state
                            for (StateUpdatedListener listener : new HashSet<>(registry.listeners)) {
                                int requestCode = MainActivity.DEFAULT_TAB;
                            }
                        }
                    }
                }
                break;

            case 3:
                // Every non-null intent is passed on, whatever its action.
                if (intent != null) {
                    ((IntentHandler) object).handleIntent(intent);
                }
                break;

            case 4:
                if (intent != null && intent.getAction() != null) {
                    // The new state comes from the monitor's own readState, not from the intent's
                    // extras, and is pushed through setState.
                    if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                        android.util.Log.d(NetworkMonitor.TAG, "Network broadcast received");
                        ((NetworkMonitor) object).setState(((NetworkMonitor) object).readState());
                    }
                }
                break;

            case 5:
                // Same overlay-status broadcast as case 0, here updating the main screen; a
                // missing extra again reads as 1.
                if (intent != null && Objects.equals(intent.getAction(), "action_overlay_status")) {
                    int overlayStatus = intent.getIntExtra("overlay_status", 1);

                    // Status 0: the button gets the stop label, then the app whose package name is
                    // held in pendingCrosshairId is launched if one was chosen; null or empty
                    // means no launch.
                    if (overlayStatus == 0) {
                        final String stopButtonText = ((MainActivity) object).getString(R.string.stop_service);
                        ((MainActivity) object).setOverlayButtonState(stopButtonText);

                        // Launch the selected app, if any
                        String crosshairId = ((MainActivity) object).pendingCrosshairId;
                        if (crosshairId != null && !crosshairId.isEmpty()) {
                            crosshairId = ((MainActivity) object).pendingCrosshairId;

                            if (crosshairId != null) {
                                // getLaunchIntentForPackage returns null for a package that is not
                                // installed or has no launcher activity, and then nothing is
                                // started.
                                final Intent startCoDIntent = ((MainActivity) object).getPackageManager()
                                        .getLaunchIntentForPackage(crosshairId);

                                if (startCoDIntent != null) {
                                    // startActivity can throw, for example
                                    // ActivityNotFoundException, a RuntimeException; the user sees
                                    // a toast instead of a crash.
                                    try {
                                        ((MainActivity) object).startActivity(startCoDIntent);

                                    } catch (RuntimeException ignored) {
                                        Toast.makeText(((MainActivity) object), "Fail to Launch App", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }

                    } else if (overlayStatus == 1) {
                        // Status 1: the overlay is marked as not running and the start button's
                        // text, tint, ripple and stroke switch to the idle look.
                        final String startButtonText = ((MainActivity) object).getString(R.string.start_service);
                        ((MainActivity) object).overlayRunning = false;

                        ((MainActivity) object).startButton.setText(startButtonText);
                        ((MainActivity) object).startButton.setBackgroundTintList(ColorStateList.valueOf(((MainActivity) object).getColor(R.color.idle_action)));
                        ((MainActivity) object).startButton.setRippleColor(ColorStateList.valueOf(Color.WHITE));
                        ((MainActivity) object).startButton.setStrokeColor(ColorStateList.valueOf(((MainActivity) object).getColor(R.color.idle_action)));

                        // The floating button is optional and restyled only when present.
                        if (((MainActivity) object).fab != null)  {
                            ((MainActivity) object).fab.setImageResource(R.drawable.ic_play);
                            ((MainActivity) object).fab.setBackgroundTintList(ColorStateList.valueOf(((MainActivity) object).getColor(R.color.idle_action)));
                        }

                    } else if (overlayStatus == -1) {
                        ((MainActivity) object).stopService(new Intent(((MainActivity) object), OverlayService.class));
                        // Status -1 stops OverlayService first and then shows the failure toast;
                        // any other status changes nothing here.
                        Toast.makeText(((MainActivity) object), "Custom Crosshair Failed to Start :(", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case 6:
                // The intent and context are not read, so every broadcast this instance receives
                // queues the same work.
                p.g.execute(new o_2((p) object, 2));
                break;

            // Like case 6, refreshes on any broadcast without looking at the intent.
            case 7:
                ((ScreenRefresher) object).refresh();
                break;

            default:
                // Controls are enabled only for status 0, so a missing extra (read as 1) or status
                // -1 disables them; each panel and widget is skipped while null.
                if (intent != null && Objects.equals(intent.getAction(), "action_overlay_status")) {
                    int overlayStatus = intent.getIntExtra("overlay_status", 1);
                    boolean isSwitchEnabled = overlayStatus == 0;

                    if (((GenerateActivity) object).colorSelector != null) {
                        InnerLinesPanel colorSelector = ((GenerateActivity) object).colorSelector;
                        if (colorSelector.innerLinesToggle != null) {
                            // Assumes the group has at least two children; getChildAt returns null
                            // past the end, and setEnabled on it would throw.
                            colorSelector.innerLinesToggle.getChildAt(0).setEnabled(isSwitchEnabled);
                            colorSelector.innerLinesToggle.getChildAt(1).setEnabled(isSwitchEnabled);
                        }
                        if (colorSelector.innerLengthSlider != null)  {
                            colorSelector.innerLengthSlider.setEnabled(isSwitchEnabled);
                        }
                        if (colorSelector.innerThicknessSlider != null)  {
                            colorSelector.innerThicknessSlider.setEnabled(isSwitchEnabled);
                        }
                        if (colorSelector.innerGapSlider != null)  {
                            colorSelector.innerGapSlider.setEnabled(isSwitchEnabled);
                        }
                        if (colorSelector.innerOpacitySlider != null)  {
                            colorSelector.innerOpacitySlider.setEnabled(isSwitchEnabled);
                        }
                        if (colorSelector.colorPicker != null) {
                            // The colour picker is switched through setEnabledState rather than
                            // setEnabled.
                            colorSelector.colorPicker.setEnabledState(isSwitchEnabled);
                        }
                    }

                    if (((GenerateActivity) object).positionSelector != null) {
                        DotPanel positionSelector = ((GenerateActivity) object).positionSelector;
                        if (positionSelector.dotToggleGroup != null) {
                            // Same two-child assumption as the inner-lines toggle group.
                            positionSelector.dotToggleGroup.getChildAt(0).setEnabled(isSwitchEnabled);
                            positionSelector.dotToggleGroup.getChildAt(1).setEnabled(isSwitchEnabled);
                        }
                    }

                    if (((GenerateActivity) object).lengthSelector != null) {
                        RingStyleControls lengthSelector = ((GenerateActivity) object).lengthSelector;

                        if (lengthSelector.toggleGroup != null) {
                            // Same two-child assumption; the spinner and colour picker below
                            // follow the same status as the sliders.
                            lengthSelector.toggleGroup.getChildAt(0).setEnabled(isSwitchEnabled);
                            lengthSelector.toggleGroup.getChildAt(1).setEnabled(isSwitchEnabled);
                        }
                        if (lengthSelector.sizeSlider != null)  {
                            lengthSelector.sizeSlider.setEnabled(isSwitchEnabled);
                        }
                        if (lengthSelector.lineWidthSlider != null)  {
                            lengthSelector.lineWidthSlider.setEnabled(isSwitchEnabled);
                        }
                        if (lengthSelector.spinner != null)  {
                            lengthSelector.spinner.setEnabled(isSwitchEnabled);
                        }
                        if (lengthSelector.colorPicker != null) {
                            lengthSelector.colorPicker.setEnabledState(isSwitchEnabled);
                        }
                    }

                    if (((GenerateActivity) object).thicknessSelector != null) {
                        ImageStyleControls thicknessSelector = ((GenerateActivity) object).thicknessSelector;

                        if (thicknessSelector.alignGroup != null) {
                            thicknessSelector.alignGroup.getChildAt(0).setEnabled(isSwitchEnabled);
                            thicknessSelector.alignGroup.getChildAt(1).setEnabled(isSwitchEnabled);
                            // Besides its first two children, the group view itself is switched
                            // too.
                            thicknessSelector.alignGroup.setEnabled(isSwitchEnabled);
                        }

                        // The custom image options also need a subscription
                        if (thicknessSelector.colorGroup != null) {
                            // Both conditions must hold: with status 0 but no subscription these
                            // stay disabled, and with a subscription but status 1 they are
                            // disabled as well.
                            thicknessSelector.colorGroup.getChildAt(0).setEnabled(isSwitchEnabled && thicknessSelector.settings.isSubscribed());
                            thicknessSelector.colorGroup.getChildAt(1).setEnabled(isSwitchEnabled && thicknessSelector.settings.isSubscribed());
                            thicknessSelector.colorGroup.setEnabled(isSwitchEnabled && thicknessSelector.settings.isSubscribed());
                        }

                        if (thicknessSelector.cornerSlider != null)  {
                            thicknessSelector.cornerSlider.setEnabled(
                                    isSwitchEnabled && thicknessSelector.settings.isSubscribed()
                            );
                        }
                        // The outer-line controls are switched through the panel's own method
                        // rather than field by field, and only while thicknessSelector is
                        // non-null.
                        thicknessSelector.setOuterLinesEnabled(isSwitchEnabled);
                    }
                }
                break;
        }
    }
}
