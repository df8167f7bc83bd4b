// Stands in for Firebase remote config's ConfigAutoFetch: reads the realtime stream to its end.
// The in-app defaults stay in use, so no message leads to a fetch.
package remoteconfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class ConfigAutoFetch {
    public final HttpURLConnection connection;

    public ConfigAutoFetch(HttpURLConnection connection) {
        this.connection = connection;
    }

    public void listen() throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "utf-8"));
        try {
            while (reader.readLine() != null) {
                // Each line is a config update message; none is acted on.
            }
        } finally {
            reader.close();
        }
    }
}
