// Stands in for Firebase remote config's ConfigMetadataClient, renamed: the fetch status and the
// realtime backoff, kept in shared preferences.
package remoteconfig;

import android.content.SharedPreferences;

import java.util.Date;

/**
 * Writes only a failed fetch, throttling and the realtime backoff; the library's client also
 * records fetch times and other fetch info.
 */
public final class FetchMetadata {
    public static final Date NO_BACKOFF = new Date(-1L);

    public final Object lock = new Object();
    public final SharedPreferences preferences;

    public FetchMetadata(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void onFetchFailed() {
        synchronized (lock) {
            preferences.edit().putInt("last_fetch_status", 1).apply();
        }
    }

    public void onThrottled() {
        synchronized (lock) {
            preferences.edit().putInt("last_fetch_status", 2).apply();
        }
    }

    public void setBackoff(int failedStreams, Date backoffEnd) {
        synchronized (lock) {
            preferences.edit().putInt("num_failed_realtime_streams", failedStreams)
                    .putLong("realtime_backoff_end_time_in_millis", backoffEnd.getTime()).apply();
        }
    }
}
