package app.bundle;

import android.os.Bundle;

/**
 * Receives a Bundle together with a String key in a single call.
 */
public interface BundleKeyCallback {
    void handleBundleKey(Bundle bundle, String key);
}
