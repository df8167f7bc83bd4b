// Stand-in for WorkManager's network state tracker before API 24; ActionReceiver type 4 is its receiver.
package tracking;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * setState only stores the flag; WorkManager's tracker also notifies its listeners on change.
 */
public class NetworkMonitor {
    public static final String TAG = "NetworkStateTracker";

    public final ConnectivityManager connectivityManager;
    public boolean connected;

    public NetworkMonitor(Context context) {
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public boolean readState() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void setState(boolean connected) {
        this.connected = connected;
    }
}
