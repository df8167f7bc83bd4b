// Stands in for material's AppBarLayout as its window insets listener reads it: the last insets
// (h) are private there.
package insets;

import android.content.Context;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarInsets extends AppBarLayout {
    public WindowInsetsCompat h;

    public AppBarInsets(Context context) {
        super(context);
    }
}
