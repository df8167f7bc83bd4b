// Stands in for Firebase remote config's ConfigRealtimeHttpClient, renamed: the state of the
// realtime connection and its retries. There is no realtime server here to reconnect to, so a
// retry is only counted.
package remoteconfig;

import android.util.Log;

import com.google.android.gms.common.util.Clock;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class RealtimeConnection {
    public final Clock clock;
    public final FetchMetadata metadata;
    public HttpURLConnection connection;
    public ConfigAutoFetch streamHandler;
    public int retries = 8;
    public int failedStreams;
    public boolean stopped;
    public boolean inProgress;

    public RealtimeConnection(Clock clock, FetchMetadata metadata) {
        this.clock = clock;
        this.metadata = metadata;
    }

    public static boolean isRetryable(int responseCode) {
        return responseCode == 408 || responseCode == 429 || responseCode == 502 || responseCode == 503
                || responseCode == 504;
    }

    /** The server's error text, or a general message when it can't be read. */
    public static String readErrorMessage(InputStream errorStream) {
        if (errorStream == null) {
            return "Unable to connect to the server, access is forbidden.";
        }
        StringBuilder message = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream, "utf-8"));
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                message.append(line);
            }
        } catch (IOException e) {
            return "Unable to connect to the server, access is forbidden.";
        }
        return message.toString();
    }

    public ConfigAutoFetch createStreamHandler(HttpURLConnection connection) {
        return new ConfigAutoFetch(connection);
    }

    public void onStopped() {
        if (connection != null) {
            connection.disconnect();
        }
    }

    public void closeStreams(InputStream inputStream, InputStream errorStream) {
        closeQuietly(inputStream);
        closeQuietly(errorStream);
    }

    private static void closeQuietly(InputStream stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
            Log.d("FirebaseRemoteConfig", "Error closing connection stream.", e);
        }
    }

    public synchronized void setInProgress(boolean inProgress) {
        this.inProgress = inProgress;
    }

    /** Each failed stream doubles the wait before the next connection, up to 2^8 minutes. */
    public synchronized void updateBackoff(Date now) {
        failedStreams++;
        long backoff = TimeUnit.MINUTES.toMillis(1L << Math.min(failedStreams, 8));
        metadata.setBackoff(failedStreams, new Date(now.getTime() + backoff));
    }

    public void reportError() {
        Log.e("FirebaseRemoteConfig", "Unable to connect to the realtime server.");
    }

    /**
     * Only lowers the retry count; the library's client also schedules a new connection attempt
     * once the wait is over.
     */
    public synchronized void retry() {
        if (retries > 0) {
            retries--;
        }
    }
}
