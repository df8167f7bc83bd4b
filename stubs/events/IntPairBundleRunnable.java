// Stands in for androidx.browser's session callback runnable of a resized activity (renamed).
package events;

import android.os.Bundle;

import b.a_2;

public final class IntPairBundleRunnable implements Runnable {
    public final a_2 stub;
    public final int height;
    public final int width;
    public final Bundle extras;

    public IntPairBundleRunnable(a_2 stub, int height, int width, Bundle extras) {
        this.stub = stub;
        this.height = height;
        this.width = width;
        this.extras = extras;
    }

    @Override
    public void run() {
        a_2.callbackOf(stub).onActivityResized(height, width, extras);
    }
}
