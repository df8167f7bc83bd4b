package app.drataren;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** Calls that exist only on newer API levels; callers check the level first. */
public final class OverlayLauncher {

    private OverlayLauncher() {
    }

    /** Starts the overlay service as a foreground service (API 26 and up). */
    public static void launch(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    /** Registers a receiver that other apps' broadcasts may reach (the flag exists from API 33). */
    public static void registerExported(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }
}
