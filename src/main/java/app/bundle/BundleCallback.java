/*
 * Callback that receives a Bundle to handle.
 */
package app.bundle;

import android.os.Bundle;

public interface BundleCallback {
    void handleBundle(Bundle bundle);
}
