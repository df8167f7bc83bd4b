// Stands in for androidx.browser's session callback runnables that hand on a name and extras
// (renamed into one class picked by kind).
package app.customtabs;

import android.os.Bundle;

import b.a_2;

public final class TouchListener implements Runnable {
    public final a_2 stub;
    public final String name;
    public final Bundle extras;
    public final int kind;

    public TouchListener(a_2 stub, String name, Bundle extras, int kind) {
        this.stub = stub;
        this.name = name;
        this.extras = extras;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            a_2.callbackOf(stub).extraCallback(name, extras);
        } else {
            a_2.callbackOf(stub).onPostMessage(name, extras);
        }
    }
}
