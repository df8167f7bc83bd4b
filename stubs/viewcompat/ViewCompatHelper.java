// Stands in for androidx.core's ViewCompat map of view animators (private there), as the renamed code reads it.
package viewcompat;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.WeakHashMap;

public final class ViewCompatHelper {
    public static WeakHashMap<View, ViewPropertyAnimatorCompat> tags;

    private ViewCompatHelper() {
    }
}
