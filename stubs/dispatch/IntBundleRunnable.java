// Stands in for androidx.browser's session callback runnable of a navigation event (renamed
// into a merged class that also takes a kind).
package dispatch;

import android.os.Bundle;

import b.a_2;

public final class IntBundleRunnable implements Runnable {
    public final a_2 stub;
    public final int value;
    public final Bundle extras;
    public final int kind;

    public IntBundleRunnable(a_2 stub, int value, Bundle extras, int kind) {
        this.stub = stub;
        this.value = value;
        this.extras = extras;
        this.kind = kind;
    }

    @Override
    public void run() {
        a_2.callbackOf(stub).onNavigationEvent(value, extras);
    }
}
