/*
 * Builds the overlay's ongoing notification once per owner context. It registers a low-importance
 * channel on Android 8 and later, creates the custom layout's remote views and wires its two
 * buttons to package-scoped broadcasts. The builder and remote views stay in fields so
 * setNotificationVisible can change the button image and post the same notification again.
 */
package common;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.R;

/**
 * The overlay's notification: a custom view whose two buttons broadcast show_controls and
 * dismiss_crosshair to the service's receiver. The service sets its title and icon and posts it.
 */
public final class BillingController {
    public static final String CHANNEL_ID = "overlay_channel";

    public final Context owner;
    public final RemoteViews views;
    public NotificationCompat.Builder notification;
    public NotificationManager notificationManager;

    public BillingController(Context owner) {
        this.owner = owner;
        this.notificationManager = (NotificationManager) owner.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26; creating a channel that already exists keeps the user's
        // settings for it, so every construction can run this.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    owner.getString(R.string.overlay_notification_channel), NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
        }
        this.views = new RemoteViews(owner.getPackageName(), R.layout.overlay_notification);
        views.setOnClickPendingIntent(R.id.notification_show_controls, broadcast("show_controls", 1));
        views.setOnClickPendingIntent(R.id.notification_dismiss, broadcast("dismiss_crosshair", 2));
        this.notification = new NotificationCompat.Builder(owner, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_overlay_notification)
                .setOngoing(true)
                .setAutoCancel(false)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(views);
    }

    /** A broadcast to this app's receivers only. */
    private PendingIntent broadcast(String action, int requestCode) {
        Intent intent = new Intent(action);
        // Without a package, the broadcast could reach receivers outside this app that listen for
        // the same action.
        intent.setPackage(owner.getPackageName());
        // FLAG_IMMUTABLE states the mutability that Android 12 and later require, and
        // FLAG_UPDATE_CURRENT lets a rebuilt intent replace an earlier one with the same request
        // code and action.
        return PendingIntent.getBroadcast(owner, requestCode, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Shows on the show-controls button whether the control panel is open, and posts the
     * notification again with it.
     */
    public void setNotificationVisible(boolean controlsShown) {
        // The remote views changed here are the ones the builder holds, so the next build()
        // carries the new image.
        views.setImageViewResource(R.id.notification_show_controls,
                controlsShown ? R.drawable.notification_controls_shown : R.drawable.notification_controls_hidden);
        if (notificationManager != null && notification != null) {
            // Posting under the same id replaces the notification already shown instead of adding
            // a second one.
            notificationManager.notify(123, notification.build());
        }
    }
}
