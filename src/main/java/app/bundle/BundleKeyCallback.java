/*
 * Callback for an event that carries a Bundle and a string key.
 */
package app.bundle;

import android.os.Bundle;

public interface BundleKeyCallback {
    void onEvent(Bundle bundle, String key);
}
