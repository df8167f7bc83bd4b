/*
 * Decides in the background whether the stored subscription has expired and reports the answer to
 * an ExpiryListener. doInBackground first tries to set up and sync a network time source, then
 * reads the saved expiry timestamp from the shared settings and compares it with network time or
 * the device clock. It returns a boxed Boolean, which onPostExecute casts and forwards to the
 * listener.
 */
package app.billing;

import android.content.Context;

import app.CrossHairSettings;

import java.io.IOException;

import tasks.ApiLevelHelper;

import util.Utils;

public final class SubscriptionExpiryCheck extends ApiLevelHelper {
    public final Context context;
    public final ExpiryListener listener;
    public final CrossHairSettings expiryStore;

    public SubscriptionExpiryCheck(Context context, ExpiryListener listener) {
        this.context = context;
        this.listener = listener;
        expiryStore = CrossHairSettings.getInstance();
    }

    @Override
    public final void onPreExecute() {
    }

    @Override
    public final void onPostExecute(Object result) {
        // The cast expects the Boolean from doInBackground; a null result is only logged and the
        // listener is never called.
        Boolean isExpired = (Boolean) result;
        if (isExpired != null) {
            listener.onExpiryChecked(isExpired);
        } else {
            Utils.debug("SubscriptionExpiryCheck", "is null");
        }
    }

    @Override
    public final Object doInBackground() {
        // Stays false if the time setup throws IOException, which forces the comparison below onto
        // System.currentTimeMillis().
        boolean success = false;
        try {
            E4.c_2 trueTime = E4.c_2.g;
            if (!E4.b_2.a()) {
                E4.b_2.c("1.us.pool.ntp.org");
                E4.b_2.d();
            }
            // Back the time cache with shared preferences
            synchronized (trueTime) {
                d1.f_2 cacheClient = E4.b_2.a;
                k4.c_2 cache = new k4.c_2('\0', 5);
                cache.c = context.getSharedPreferences("com.instacart.library.truetime.shared_preferences", 0);
                cacheClient.b = cache;
            }
            trueTime.e().s0(new E6.a_2());
            success = true;
        } catch (IOException ignore) {
        }

        // A missing key defaults to 0, and 0 means no expiry has been stored.
        long expiry = expiryStore.prefs.getLong("expiryTimeMillis", 0L);
        if (expiry != 0) {
            long startTime;
            // Prefer network time when it is available, otherwise fall back to the device clock
            if (success && E4.b_2.a()) {
                startTime = E4.b_2.b().getTime();
            } else {
                startTime = System.currentTimeMillis();
            }

            Utils.debug("Current Time (Millis)", String.valueOf(startTime));
            // Strictly greater: with expiry 5000, a time of 5000 gives false (still valid) and
            // 5001 gives true.
            return startTime > expiry;
        }
        // With no stored expiry the subscription is reported as expired.
        return true;
    }
}
