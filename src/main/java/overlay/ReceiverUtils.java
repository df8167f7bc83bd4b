/*
 * Registers and unregisters broadcast receivers while recording each registered receiver in a
 * synchronized map, so a second registration or an unregistration of an unknown receiver is
 * skipped.
 */
package overlay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.drataren.OverlayLauncher;
import crash.CrashReporter;

public abstract class ReceiverUtils {
    /**
     * Keys are the registered receivers; each stays referenced here until it is unregistered.
     */
    public static final Map<BroadcastReceiver, Boolean> registeredReceivers = Collections.synchronizedMap(new HashMap<>());

    public static void registerReceiverSafely(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        if (broadcastReceiver == null || context == null || registeredReceivers.containsKey(broadcastReceiver)) {
            return;
        }
        // On API 33 and later, registration goes through OverlayLauncher.registerExported instead
        // of the plain call.
        if (Build.VERSION.SDK_INT >= 33) {
            OverlayLauncher.registerExported(context, broadcastReceiver, intentFilter);
        } else {
            context.registerReceiver(broadcastReceiver, intentFilter);
        }
        registeredReceivers.put(broadcastReceiver, Boolean.TRUE);
    }

    public static void unregisterReceiverSafely(Context context, BroadcastReceiver broadcastReceiver) {
        if (broadcastReceiver == null || context == null || !registeredReceivers.containsKey(broadcastReceiver)) {
            return;
        }
        try {
            context.unregisterReceiver(broadcastReceiver);
            // The entry is removed only after unregistration succeeds; on failure it stays
            // recorded and the exception is printed and reported.
            registeredReceivers.remove(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReporter.getInstance().recordException(e);
        }
    }
}
