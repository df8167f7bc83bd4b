/*
 * Runs a crosshair overlay window together with its notification. onCreate picks the mode (1 for
 * the BASIC preference, 2 otherwise) and passes three receivers to a.a_2.C0. The first
 * onStartCommand finds the crosshair to show in mode 2, builds an OverlayController with its view
 * and window settings, posts the notification, adds the view to a window manager and broadcasts
 * whether the overlay came up; if no view could be made, it dismisses the controller and stops
 * itself. onDestroy dismisses the overlay and unregisters the receivers.
 */
package z3.core.widget.crosshair.service;

import B.u_2;
import B.w_2;

import D4.L_2;

import E3.W_2;

import P0.h_2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.IBinder;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RemoteViews;

import androidx.core.graphics.drawable.IconCompat;

import c8.d_2;

import crosshair.CrosshairView;

import java.util.Iterator;
import java.util.Objects;

import overlay.OverlayController;

import utils.BitmapUtils;

import z3.core.widget.crosshair.NotificationExternalReceiver;
import z3.core.widget.crosshair.AppPreferences;
import z3.core.widget.crosshair.db.room.model.CustomCrosshair;

public class OverlayService extends Service {

    /**
     * Static, so it can be read without the instance; set at the end of every onStartCommand and
     * cleared in onDestroy once the overlay is dismissed.
     */
    public static boolean running;

    public AppPreferences preferences;

    /**
     * Mode 2 shows a CrosshairView configured from a CustomCrosshair; mode 1 shows an ImageView
     * built from images stored in preferences.
     */
    public int mode;

    public final d_2 configChangeReceiver = new d_2(this, 2);

    public final d_2 controlReceiver = new d_2(this, 1);

    public final d_2 notchReceiver = new d_2(this, 0);

    /**
     * Created by the first onStartCommand; later start commands reuse it without rebuilding the
     * overlay.
     */
    public OverlayController overlayController = null;

    public CustomCrosshair crosshair = null;

    public int overlayStatus = 1;

    @Override
    public final IBinder onBind(Intent intent) {

        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        AppPreferences appPreferences = AppPreferences.getInstance();
        this.preferences = appPreferences;
        // A missing "mode" preference counts as BASIC, giving mode 1.
        this.mode = appPreferences.prefs.getString("mode", "BASIC").equals("BASIC") ? 1 : 2;
        IntentFilter configFilter = new IntentFilter("android.intent.action.CONFIGURATION_CHANGED");
        // Each receiver goes to a.a_2.C0 with its own filter; onDestroy unregisters the same
        // three.
        a.a_2.C0(this, this.configChangeReceiver, configFilter);
        IntentFilter notchFilter = new IntentFilter("ACTION_NOTCH_STATUS");
        a.a_2.C0(this, this.notchReceiver, notchFilter);
        IntentFilter controlFilter = new IntentFilter();
        controlFilter.addAction("show_controls");
        controlFilter.addAction("dismiss_crosshair");
        a.a_2.C0(this, this.controlReceiver, controlFilter);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        OverlayController controller = this.overlayController;
        // Dismissal needs both a controller and the running flag.
        if (controller != null && running) {
            controller.dismiss(this);
            this.overlayController = null;
            this.crosshair = null;
            running = false;
        }
        // All three unregister calls share one try, so if one throws (unregisterReceiver throws
        // for a receiver that is not registered), the rest are skipped and the exception is
        // dropped.
        try {
            unregisterReceiver(this.notchReceiver);
            unregisterReceiver(this.configChangeReceiver);
            unregisterReceiver(this.controlReceiver);
        } catch (Exception e) {
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // Only mode 2 needs a CustomCrosshair; mode 1 reads its images from preferences during
        // setup.
        if (this.mode == 2) {
            String crosshairId = this.preferences.prefs.getString("crosshair_id", "");
            if (intent != null) {
                try {
                    // From API 33 on, the extra is read through W_2.q; any RuntimeException while
                    // reading counts as no crosshair in the intent.
                    this.crosshair = Build.VERSION.SDK_INT >= 33 ? (CustomCrosshair) W_2.q(intent) : (CustomCrosshair) intent.getParcelableExtra("settings");
                } catch (RuntimeException e) {
                    this.crosshair = null;
                }
                // Fallback order: the selected crosshair from preferences if one exists, otherwise
                // the first saved crosshair whose name equals the crosshair_id preference; with no
                // match the field stays null.
                if (this.crosshair == null) {
                    if (!this.preferences.hasSelectedCrosshair()) {
                        Iterator iterator = this.preferences.getCrosshairs().iterator();
                        while (iterator.hasNext()) {
                            CustomCrosshair customCrosshair = (CustomCrosshair) iterator.next();
                            if (Objects.equals(customCrosshair.name, crosshairId)) {
                                this.crosshair = customCrosshair;
                                break;
                            }
                        }
                    } else {
                        this.crosshair = this.preferences.getSelectedCrosshair();
                    }
                }
            } else if (this.crosshair == null) {
                if (!this.preferences.hasSelectedCrosshair()) {
                    Iterator iterator = this.preferences.getCrosshairs().iterator();
                    while (iterator.hasNext()) {
                        CustomCrosshair savedCrosshair = (CustomCrosshair) iterator.next();
                        if (Objects.equals(savedCrosshair.name, crosshairId)) {
                            this.crosshair = savedCrosshair;
                            break;
                        }
                    }
                } else {
                    this.crosshair = this.preferences.getSelectedCrosshair();
                }
            }
        }
        OverlayController controller = this.overlayController;
        // The overlay is built only here, on the first start; later calls change nothing but
        // this.crosshair and running.
        if (controller == null) {
            this.overlayController = new OverlayController(this, this.mode, this);
            controller = this.overlayController;
            CustomCrosshair selectedCrosshair = this.crosshair;
            // Both slots get the window service, but only slot 0 is used to add the view below.
            controller.windowManagers = new WindowManager[2];
            controller.windowManagers[0] = (WindowManager) getSystemService("window");
            controller.windowManagers[1] = (WindowManager) getSystemService("window");
            controller.crosshairView = this.mode == 2 ? new CrosshairView(this) : new ImageView(this);
            // Full-size layout whose window type depends on API level 26; from API 31 on, the
            // whole window is drawn at 80% opacity.
            controller.layoutParams = new WindowManager.LayoutParams(-1, -1, Build.VERSION.SDK_INT >= 26 ? 2038 : 2002, 24, -3);
            if (Build.VERSION.SDK_INT >= 31) {
                controller.layoutParams.alpha = 0.8f;
            }
            // A crosshair that fails to apply leaves the overlay without a view
            boolean viewReady = true;
            if (this.mode == 2) {
                View crosshairView = controller.crosshairView;
                int scale = OverlayController.scale;
                // The stored scale is in tenths: a scale of 15 draws the crosshair at 1.5 times
                // its size.
                crosshairView.setScaleX(scale / 10.0f);
                controller.crosshairView.setScaleY(OverlayController.scale / 10.0f);
                try {
                    ((CrosshairView) controller.crosshairView).applyCrosshair(selectedCrosshair);
                } catch (RuntimeException e) {
                    H2.c_2.a().b(e);
                    // An exception while applying the crosshair is passed to H2.c_2 and leaves
                    // viewReady false, which nulls the view below.
                    viewReady = false;
                }
            } else if (this.mode == 1) {
                String defaultBacklit = BitmapUtils.toBase64(BitmapUtils.getDefaultBitmap());
                AppPreferences appPreferences = controller.preferences;
                String backlitImage = appPreferences.prefs.getString("crossHairBacklitImg", defaultBacklit);
                String defaultImage = getString(2131951764);
                SharedPreferences sharedPreferences = appPreferences.prefs;
                controller.crosshairImage = sharedPreferences.getString("crossHairImg", defaultImage);
                controller.crosshairColor = sharedPreferences.getInt("crossHairColor", -1);
                // The ambient tint is read only when ambient colour is unlocked or the unlock list
                // is non-empty; otherwise it is forced to 0.
                controller.ambientColorLevel = (appPreferences.isAmbientColorUnlocked() || !appPreferences.getUnlocks().isEmpty()) ? sharedPreferences.getFloat("crossHairAmbientColorLevel", 0.0f) : 0.0f;
                WindowManager.LayoutParams layoutParams = controller.layoutParams;
                if (layoutParams != null) {
                    // Basic mode makes the window 14 size units square, for example 140 by 140
                    // pixels when the unit is 10.
                    layoutParams.width = OverlayController.sizeUnit * 14;
                    layoutParams.height = OverlayController.sizeUnit * 14;
                }
                controller.crosshairView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
                ImageView imageView = (ImageView) controller.crosshairView;
                String str = controller.crosshairImage;
                Bitmap crosshairBitmap;
                try {
                    // A string that Base64 cannot decode falls back to the default bitmap.
                    byte[] decode = Base64.decode(str, 0);
                    crosshairBitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                } catch (Exception e) {
                    e.printStackTrace();
                    crosshairBitmap = BitmapUtils.getDefaultBitmap();
                }
                // The bitmap is tinted with the crosshair colour and ambient level, and the next
                // line also sets that colour as the view's colour filter.
                imageView.setImageBitmap(BitmapUtils.tintBitmap(crosshairBitmap, controller.crosshairColor, controller.ambientColorLevel));
                ((ImageView) controller.crosshairView).setColorFilter(controller.crosshairColor);
                View backlitView = controller.crosshairView;
                Bitmap backlitBitmap;
                try {
                    byte[] decode = Base64.decode(backlitImage, 0);
                    backlitBitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                } catch (Exception e) {
                    e.printStackTrace();
                    backlitBitmap = BitmapUtils.getDefaultBitmap();
                }
                // The backlit image, decoded with the same fallback, becomes the view's
                // background.
                backlitView.setBackground(new BitmapDrawable(getResources(), backlitBitmap));
            }
            View view = null;
            if (viewReady) {
                controller.crosshairView.setAlpha(controller.crosshairAlpha);
                controller.crosshairView.setRotation(OverlayController.rotation);
                controller.crosshairView.setOnTouchListener(new N7.b_2(1));
                view = controller.crosshairView;
            }
            // From here on, a null crosshairView marks failed setup: the window managers and the
            // control view are cleared, no notification is posted, and the service stops at the
            // end.
            controller.crosshairView = view;
            if (controller.crosshairView != null) {
                controller.updateLayout(1);
                controller.controlView = controller.createControlView();
            } else {
                controller.windowManagers = null;
                controller.controlView = null;
            }
            if (Build.VERSION.SDK_INT >= 29) {
                View controlView = controller.controlView;
                if (controlView != null) {
                    T3.a_2.o(controlView);
                }
                View overlayView = controller.crosshairView;
                if (overlayView != null) {
                    T3.a_2.o(overlayView);
                }
            }
            if (controller.windowManagers != null) {
                h_2 notificationHelper = new h_2();
                // The helper's fields are cast on every use: b holds this service, d the
                // NotificationManager, e the u_2 object made with "id", and c the RemoteViews.
                controller.notificationHelper = notificationHelper;
                notificationHelper.b = this;
                notificationHelper.d = (NotificationManager) getSystemService("notification");
                notificationHelper.e = new u_2(this, "id");
                u_2 builder = (u_2) notificationHelper.e;
                builder.o = "id";
                if (Build.VERSION.SDK_INT >= 26) {
                    // From API 26 on, a channel from L_2.c is created on the NotificationManager.
                    NotificationChannel channel = L_2.c();
                    ((NotificationManager) notificationHelper.d).createNotificationChannel(channel);
                }
                Intent stopIntent = new Intent(getApplicationContext(), NotificationExternalReceiver.class);
                stopIntent.setAction("stop_service_crosshair");
                notificationHelper.c = new RemoteViews(getPackageName(), 2131558628);
                ((RemoteViews) notificationHelper.c).setImageViewResource(2131362688, 2131231245);
                ((RemoteViews) notificationHelper.c).setImageViewResource(2131362007, 2131231012);
                // When the enableControlPanel preference is on, the view that sends show_controls
                // is hidden.
                if (AppPreferences.getInstance().prefs.getBoolean("enableControlPanel", false)) {
                    ((RemoteViews) notificationHelper.c).setViewVisibility(2131362688, 8);
                }
                Intent showControlsIntent = new Intent(this, NotificationExternalReceiver.class);
                showControlsIntent.setAction("show_controls");
                Intent dismissIntent = new Intent(this, NotificationExternalReceiver.class);
                dismissIntent.setAction("dismiss_crosshair");
                PendingIntent dismissBroadcast;
                PendingIntent showControlsBroadcast;
                // Both PendingIntents use request code 0 but have different actions, so they
                // remain separate; only the flags change with API level 31.
                if (Build.VERSION.SDK_INT >= 31) {
                    dismissBroadcast = PendingIntent.getBroadcast(this, 0, dismissIntent, 201326592);
                    showControlsBroadcast = PendingIntent.getBroadcast(this, 0, showControlsIntent, 201326592);
                } else {
                    dismissBroadcast = PendingIntent.getBroadcast(this, 0, dismissIntent, 134217728);
                    showControlsBroadcast = PendingIntent.getBroadcast(this, 0, showControlsIntent, 134217728);
                }
                ((RemoteViews) notificationHelper.c).setOnClickPendingIntent(2131362688, showControlsBroadcast);
                ((RemoteViews) notificationHelper.c).setOnClickPendingIntent(2131362007, dismissBroadcast);
                ((u_2) notificationHelper.e).c(2, true);
                ((u_2) notificationHelper.e).i = 0;
                ((u_2) notificationHelper.e).c(16, false);
                ((u_2) notificationHelper.e).e(new w_2());
                ((u_2) notificationHelper.e).n = (RemoteViews) notificationHelper.c;
                // The icon starts as the default image string, or as the default bitmap if that
                // string fails Base64 decoding.
                String defaultIcon = getString(2131951764);
                Bitmap bitmap;
                try {
                    byte[] decode = Base64.decode(defaultIcon, 0);
                    bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                } catch (Exception e) {
                    e.printStackTrace();
                    bitmap = BitmapUtils.getDefaultBitmap();
                }
                if (this.mode == 1) {
                    // Mode 1 uses its own crosshair image, or the default string when that image
                    // is empty.
                    String iconImage = !controller.crosshairImage.isEmpty() ? controller.crosshairImage : getString(2131951764);
                    Bitmap iconBitmap;
                    try {
                        byte[] decode = Base64.decode(iconImage, 0);
                        iconBitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                    } catch (Exception e) {
                        e.printStackTrace();
                        iconBitmap = BitmapUtils.getDefaultBitmap();
                    }
                    bitmap = iconBitmap;
                } else if (selectedCrosshair != null && (selectedCrosshair.bitmap == null || selectedCrosshair.bitmap.isEmpty())) {
                    String fallbackImage = getString(2131951764);
                    selectedCrosshair.bitmap = fallbackImage;
                    try {
                        byte[] decode = Base64.decode(fallbackImage, 0);
                        bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                    } catch (Exception e) {
                        e.printStackTrace();
                        bitmap = BitmapUtils.getDefaultBitmap();
                    }
                }
                Context context = (OverlayService) notificationHelper.b;
                ((RemoteViews) notificationHelper.c).setTextViewText(2131362481, L.c_2.a(this.mode == 2
                        ? "<b>" + context.getString(2131951766).toUpperCase() + "</b> " + context.getString(2131952063)
                        : "<b>" + context.getString(2131951677).toUpperCase() + "</b> " + context.getString(2131952063), 0));
                // BitmapFactory.decodeByteArray returns null for bytes that are not an image, so a
                // null here falls back to a drawable resource before scaling to 96 by 96 pixels.
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap != null ? bitmap : BitmapFactory.decodeResource(context.getResources(), 2131230905), 96, 96, false);
                IconCompat iconCompat = new IconCompat(1);
                iconCompat.b = scaledBitmap;
                u_2 iconBuilder = (u_2) notificationHelper.e;
                iconBuilder.s = G.c_2.c(iconCompat, iconBuilder.a);
                // From API 26 on, the service enters the foreground with notification 123; older
                // versions only post it under the same id.
                if (Build.VERSION.SDK_INT >= 26) {
                    ((u_2) notificationHelper.e).p = 1;
                    startForeground(123, ((u_2) notificationHelper.e).a());
                } else {
                    ((NotificationManager) notificationHelper.d).notify(123, ((u_2) notificationHelper.e).a());
                }
                // The view is added to window manager 0 only if it is not already attached, so it
                // is never added twice.
                if (!controller.crosshairView.isAttachedToWindow()) {
                    ViewManager viewManager = controller.windowManagers[0];
                    if (viewManager != null) {
                        View attachView = controller.crosshairView;
                        if (attachView != null) {
                            viewManager.addView(attachView, controller.layoutParams);
                        }
                    }
                }
            }
            Intent statusIntent = new Intent("action_overlay_status");
            // Reports 0 when a view exists and -1 when it does not; setPackage keeps the broadcast
            // inside this app.
            statusIntent.putExtra("overlay_status", controller.crosshairView != null ? 0 : -1);
            statusIntent.setPackage(getPackageName());
            sendBroadcast(statusIntent);
            // Without a view or window managers, the controller is dismissed, the service asks to
            // stop, and onDestroy is also called directly, which unregisters the receivers.
            if (controller.crosshairView == null || controller.windowManagers == null) {
                controller.dismiss(null);
                stopSelf();
                onDestroy();
            }
        }
        running = true;
        return 1;
    }
}
