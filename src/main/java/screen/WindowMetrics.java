package screen;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Sizes of the window's bars, used to fit bottom sheets into the screen.
 */
public final class WindowMetrics {

    /**
     * The status bar height, or 25dp rounded up when the system has none.
     */
    public static int getTopInset(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            return activity.getResources().getDimensionPixelSize(id);
        }
        return (int) Math.ceil(25.0F * activity.getResources().getDisplayMetrics().density);
    }

    /**
     * The theme's action bar height, 0 when the theme has none.
     */
    public static int getVerticalMargin(Activity activity) {
        TypedValue value = new TypedValue();
        if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimensionPixelSize(value.data, activity.getResources().getDisplayMetrics());
        }
        return 0;
    }

    /**
     * The navigation bar inset below the view, 0 before the view has insets.
     */
    public static int getBottomInset(View view) {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(view);
        if (insets == null) {
            return 0;
        }
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        return bars.bottom;
    }

    /**
     * A sheet is drawn edge to edge when it does not keep clear of the system bars.
     */
    public static boolean isEdgeToEdge(View sheet) {
        return sheet != null && !ViewCompat.getFitsSystemWindows(sheet);
    }
}
