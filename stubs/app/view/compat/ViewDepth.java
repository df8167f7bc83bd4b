// Stands in for androidx.core's ViewCompat.getZ (renamed).
package app.view.compat;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewDepth {
    private ViewDepth() {
    }

    public static float getZ(View view) {
        return ViewCompat.getZ(view);
    }
}
