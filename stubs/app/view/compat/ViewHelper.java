// Stands in for androidx.core's ViewCompat in its renamed shape: its map of views to their
// property animators.
package app.view.compat;

import java.util.WeakHashMap;

public final class ViewHelper {
    public static WeakHashMap views;

    private ViewHelper() {
    }
}
