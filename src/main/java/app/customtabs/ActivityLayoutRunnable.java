/*
 * Captures the layout values read from a Binder transaction so CustomTabsCallbackStub can deliver
 * them later on the main thread.
 */
package app.customtabs;

import android.os.Bundle;

public final class ActivityLayoutRunnable implements Runnable {
    public final CustomTabsCallbackStub stub;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final int state;
    public final Bundle extras;

    public ActivityLayoutRunnable(CustomTabsCallbackStub stub, int left, int top, int right, int bottom, int state, Bundle extras) {
        this.stub = stub;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.state = state;
        this.extras = extras;
    }

    @Override
    public void run() {
        // No null check here; the stub only posts this runnable when its callback is non-null.
        stub.callback.onActivityLayout(left, top, right, bottom, state, extras);
    }
}
