// Stand-in for Glide's connectivity monitor before API 24 (SingletonConnectivityReceiver); ActionReceiver type 6 is its receiver.
package com.bumptech.glide.manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class p {
    public static final Executor g = Executors.newSingleThreadExecutor();

    public final ConnectivityManager connectivityManager;
    public volatile boolean isConnected;

    public p(Context context) {
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Only records the state; Glide's monitor also tells its listeners when connectivity changes.
     */
    public void checkConnectivity() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        isConnected = info != null && info.isConnected();
    }
}
