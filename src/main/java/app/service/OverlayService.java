/*
 * Runs a started service that shows a crosshair as a window over other apps and keeps a
 * notification up while it does. onCreate reads the mode preference and builds the repository.
 * onStartCommand either builds the overlay at once (mode 1) or, in mode 2, hands a crosshair
 * lookup to BaseRepository.executor with a CallbackAdapter; it then registers settingsReceiver and
 * sets running. createOverlay builds the view and window params, fills the notification, adds the
 * view and broadcasts the result, and onDestroy tears the overlay down. The overlay,
 * customCrosshair and running fields carry this state between calls.
 */
package app.service;

import app.R;
import app.clicks.ActionReceiver;

import viewutil.ViewHelper;

import androidx.core.app.NotificationCompat;

import app.data.BackgroundTask;
import app.data.BaseRepository;
import app.data.CustomCrosshairRepository;

import overlay.CrosshairOverlayController;
import overlay.RenlaDorDrawer;
import overlay.ReceiverUtils;
import overlay.ViewTouchListener;

import platform.ApiLevelHelper;

import common.BillingController;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RemoteViews;

import androidx.core.graphics.drawable.IconCompat;

import app.App;
import app.CrossHairSettings;
import z3.room.model.CustomCrosshair;
import app.callback.CallbackAdapter;
import app.crosshair.view.CrosshairView;
import imaging.AppUpdateManagerHolder;
import crash.CrashReporter;

public class OverlayService extends Service {

    /**
     * Static, so other classes can read it without a reference to the service; set at the end of
     * each onStartCommand and cleared by onDestroy only when an overlay exists.
     */
    public static boolean running = false;
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Registered on each onStartCommand for the five overlay actions and unregistered in
     * onDestroy.
     */
    public final ActionReceiver settingsReceiver = new ActionReceiver(this, 1);
    public CrossHairSettings settings;
    /**
     * 1 when the stored mode is "BASIC" or absent, 2 for any other value; picks the
     * preference-driven ImageView overlay or the CrosshairView overlay.
     */
    public int mode;
    /**
     * Non-null once createOverlay has run; that check turns later calls into no-ops until
     * onDestroy clears it.
     */
    public CrosshairOverlayController overlay = null;
    /**
     * Only read in mode 2, where it goes to applyCrosshair and its bitmap feeds the notification
     * icon; while null, onStartCommand starts a lookup.
     */
    public CustomCrosshair customCrosshair = null;
    public CustomCrosshairRepository crosshairRepository;

    /**
     * When the view cannot be built it still broadcasts the status, then stops the controller and
     * the service.
     */
    public final void createOverlay() {
        if (overlay == null) {
            int overlayMode = mode;
            CrosshairOverlayController controller = new CrosshairOverlayController(this, overlayMode);
            overlay = controller;
            CustomCrosshair crosshair = customCrosshair;
            // Mode 2 draws with CrosshairView; any other mode uses a plain ImageView filled from
            // preferences below.
            controller.crosshairView = overlayMode == 2 ? new CrosshairView(this) : new ImageView(this);
            // The window type is picked by API level through ApiLevelHelper.isAtLeastO; the same
            // params object is later passed to addView.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(-1, -1,
                    ApiLevelHelper.isAtLeastO() ? 2038 : 2002, 65848, -3);
            // Limit the overlay opacity from API 31
            if (Build.VERSION.SDK_INT >= 31) {
                params.alpha = 0.8F;
            }
            controller.layoutParams = params;
            // Only mode 2 can clear this. A RuntimeException from applyCrosshair drops the view.
            boolean loaded = true;
            if (overlayMode == 2) {
                // Scale is crossHairProSize divided by 10, so a stored size of 15 draws the
                // crosshair at 1.5 times its size.
                controller.crosshairView.setScaleX(CrosshairOverlayController.crossHairProSize / 10.0F);
                controller.crosshairView.setScaleY(CrosshairOverlayController.crossHairProSize / 10.0F);
                try {
                    ((CrosshairView) controller.crosshairView).applyCrosshair(crosshair);
                } catch (RuntimeException e) {
                    CrashReporter.getInstance().recordException(e);
                    loaded = false;
                }
            } else if (overlayMode == 1) {
                // Fully transparent fallback for the backlit image
                Bitmap emptyBitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
                emptyBitmap.eraseColor(0);
                // Encoded into the same string form as the stored images, so it can act as the
                // default of the backlit preference.
                String emptyImage = AppUpdateManagerHolder.encodeBitmap(emptyBitmap);
                CrossHairSettings crossHairSettings = controller.settings;
                String backlitImage = crossHairSettings.prefs.getString("crossHairBacklitImg", emptyImage);
                String defaultImage = getString(R.string.default_crosshair_image);
                SharedPreferences prefs = crossHairSettings.prefs;
                controller.crosshairImage = prefs.getString("crossHairImg", defaultImage);
                controller.crosshairColor = prefs.getInt("crossHairColor", -1);
                // The ambient level is read only for subscribers or users with an unlocked reward.
                // Everyone else gets 0.
                controller.ambientColorLevel = crossHairSettings.isSubscribed() || !crossHairSettings.getUnlockedRewards().isEmpty()
                        ? prefs.getFloat("crossHairAmbientColorLevel", 0.0F) : 0.0F;
                WindowManager.LayoutParams layoutParams = controller.layoutParams;
                if (layoutParams != null) {
                    // The window becomes a square of crossHairSize times 14 pixels, e.g. a size of
                    // 10 gives 140 by 140.
                    layoutParams.width = layoutParams.height = CrosshairOverlayController.crossHairSize * 14;
                }
                ViewGroup.LayoutParams viewParams = new ViewGroup.LayoutParams(-2, -2);
                controller.crosshairView.setLayoutParams(viewParams);
                ((ImageView) controller.crosshairView).setImageBitmap(AppUpdateManagerHolder.processBitmap(
                        AppUpdateManagerHolder.decodeBitmap(controller.crosshairImage),
                        controller.crosshairColor, controller.ambientColorLevel));
                ((ImageView) controller.crosshairView).setColorFilter(controller.crosshairColor);
                // The backlit image, or the transparent 4 by 4 fallback, is drawn as the view's
                // background behind the tinted crosshair bitmap.
                Bitmap backlitBitmap = AppUpdateManagerHolder.decodeBitmap(backlitImage);
                controller.crosshairView.setBackground(new BitmapDrawable(getResources(), backlitBitmap));
            }
            // view stays null when applyCrosshair failed; writing it back into crosshairView sends
            // every later step down the failure path.
            View view = null;
            if (loaded) {
                controller.crosshairView.setAlpha(controller.opacity);
                controller.crosshairView.setRotation(CrosshairOverlayController.crossHairRotation);
                controller.crosshairView.setOnTouchListener(new ViewTouchListener(0));
                view = controller.crosshairView;
            }
            controller.crosshairView = view;
            if (view != null) {
                controller.updateWindowPosition();
                controller.controlView = controller.inflateControlView();
            } else {
                controller.controlView = null;
                CrashReporter.getInstance().recordException(new NullPointerException("crossHairImgView is null"));
            }
            int sdkInt = Build.VERSION.SDK_INT;
            // On API 29 and up each existing view is passed to ViewHelper.prepareForQ before it is
            // added to the window.
            if (sdkInt >= 29) {
                View controlsView = controller.controlView;
                if (controlsView != null) {
                    ViewHelper.prepareForQ(controlsView);
                }
                View crosshairView = controller.crosshairView;
                if (crosshairView != null) {
                    ViewHelper.prepareForQ(crosshairView);
                }
            }
            controller.notifier = new BillingController(this);
            // The icon starts as the default image; mode 1 uses the stored image unless it is
            // empty, and mode 2 decodes again only when the crosshair has no bitmap, also writing
            // the default into crosshair.bitmap.
            Bitmap icon = AppUpdateManagerHolder.decodeBitmap(getString(R.string.default_crosshair_image));
            if (overlayMode == 1) {
                icon = AppUpdateManagerHolder.decodeBitmap(!controller.crosshairImage.isEmpty()
                        ? controller.crosshairImage : getString(R.string.default_crosshair_image));
            } else if (crosshair != null) {
                String crosshairBitmap = crosshair.bitmap;
                if (crosshairBitmap == null || crosshairBitmap.isEmpty()) {
                    icon = AppUpdateManagerHolder.decodeBitmap(crosshair.bitmap = getString(R.string.default_crosshair_image));
                }
            }
            // Fill in the foreground notification
            BillingController notification = controller.notifier;
            // The notifier holds the RemoteViews, the owning service, the NotificationCompat
            // builder and the NotificationManager used below.
            RemoteViews views = (RemoteViews) notification.views;
            Context context = (OverlayService) notification.owner;
            String title;
            if (overlayMode == 2) {
                title = "<b>" + context.getString(R.string.notification_mode_custom).toUpperCase() + "</b> " + context.getString(R.string.notification_overlay_running);
            } else {
                title = "<b>" + context.getString(R.string.notification_mode_basic).toUpperCase() + "</b> " + context.getString(R.string.notification_overlay_running);
            }
            // The bold mode label is parsed as HTML; the flags overload of fromHtml exists only
            // from API 24, so older versions use the single-argument form.
            views.setTextViewText(R.id.notification_title, sdkInt >= 24 ? Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(title));
            // Scaled to 96 by 96 without filtering; when the decode returned null the
            // notification_large_icon resource is used instead.
            Bitmap largeIcon = Bitmap.createScaledBitmap(icon == null
                    ? BitmapFactory.decodeResource(context.getResources(), R.drawable.notification_large_icon) : icon, 96, 96, false);
            IconCompat iconCompat = IconCompat.createWithBitmap(largeIcon);
            NotificationCompat.Builder builder = notification.notification;
            builder.setLargeIcon(iconCompat.toIcon(builder.mContext));
            // From Android O the notification goes through startForeground under id 123; below O
            // it is only posted under the same id and startForeground is not called.
            if (ApiLevelHelper.isAtLeastO()) {
                builder.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE);
                startForeground(123, builder.build());
            } else {
                ((NotificationManager) notification.notificationManager).notify(123, builder.build());
            }
            RenlaDorDrawer.from(this).addView(controller.crosshairView, controller.layoutParams);
            // Update the overlay UI status in the app
            Intent intent = new Intent("action_overlay_status");
            // 0 reports a shown overlay and -1 a failed one; setPackage keeps the broadcast within
            // this app's package.
            intent.putExtra("overlay_status", controller.crosshairView == null ? -1 : 0);
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
            // If the overlay fails, stop the service
            if (controller.crosshairView == null) {
                controller.stop(null);
                stopSelf();
                onDestroy();
                CrashReporter.getInstance().recordException(new NullPointerException("overlay.create is null"));
            }
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Read settings
        settings = CrossHairSettings.getInstance();
        mode = settings.prefs.getString("mode", "BASIC").equals("BASIC") ? 1 : 2;
        crosshairRepository = new CustomCrosshairRepository(App.instance);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stop the overlay
        if (overlay != null && running) {
            overlay.stop(this);
            overlay = null;
            customCrosshair = null;
            running = false;
        }
        ReceiverUtils.unregisterReceiverSafely(this, settingsReceiver);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service only runs when started.
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        if (mode == 2) {
            // A new start intent, or a restart with nothing loaded, looks the crosshair up; a null
            // intent with a loaded crosshair leaves the overlay as it is.
            if (intent != null || customCrosshair == null) {
                // The id comes from the intent extra, then the stored crosshair_id preference,
                // then an empty string.
                String crosshairId = intent != null ? intent.getStringExtra("crosshair_id") : null;
                if (crosshairId == null) {
                    crosshairId = settings.prefs.getString("crosshair_id", "");
                }
                CustomCrosshairRepository repository = crosshairRepository;
                CallbackAdapter callback = new CallbackAdapter(this, 1);
                // The lookup runs on the shared repository executor; its result comes back through
                // the CallbackAdapter, not through this method.
                BackgroundTask task = new BackgroundTask(repository, 0, callback, crosshairId);
                BaseRepository.executor.execute(task);
            } else if (customCrosshair == null) {
                CrashReporter.getInstance().recordException(new NullPointerException("customCrosshair is null"));
            }
        } else {
            createOverlay();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("show_controls");
        filter.addAction("dismiss_crosshair");
        filter.addAction("android.intent.action.CONFIGURATION_CHANGED");
        filter.addAction("actionHideOverlay");
        filter.addAction("actionShowOverlay");
        ReceiverUtils.registerReceiverSafely(this, settingsReceiver, filter);
        // START_STICKY lets the system recreate the service after it is killed and call
        // onStartCommand with a null intent, which the mode 2 branch above handles.
        running = true;
        return START_STICKY;
    }
}
