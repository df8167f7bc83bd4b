// Stands in for androidx.browser's session callback runnables that hand on extras alone
// (renamed into one class picked by kind).
package app.customtabs;

import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsCallback;

import b.a_2;

public final class BundleRunnable implements Runnable {
    public final a_2 stub;
    public final Bundle extras;
    public final int kind;

    public BundleRunnable(a_2 stub, Bundle extras, int kind) {
        this.stub = stub;
        this.extras = extras;
        this.kind = kind;
    }

    @Override
    public void run() {
        CustomTabsCallback callback = a_2.callbackOf(stub);
        switch (kind) {
            case 0:
                callback.onUnminimized(extras);
                break;
            case 1:
                callback.onMessageChannelReady(extras);
                break;
            case 2:
                callback.onWarmupCompleted(extras);
                break;
            default:
                callback.onMinimized(extras);
                break;
        }
    }
}
