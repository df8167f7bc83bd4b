package overlay;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;

/**
 * Adds, moves and removes the overlay's windows through the window manager, and keeps the views
 * it has added so that they can all be removed together.
 */
public final class RenlaDorDrawer {
    private static RenlaDorDrawer instance;

    public final WindowManager windowManager;
    public final ArrayList<View> views = new ArrayList<>();

    private RenlaDorDrawer(Context context) {
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /** One drawer for the whole app, built on the application context. */
    public static synchronized RenlaDorDrawer from(Context context) {
        if (instance == null) {
            Context appContext = context.getApplicationContext();
            instance = new RenlaDorDrawer(appContext != null ? appContext : context);
        }
        return instance;
    }

    /** A null view, or one already added, is skipped. */
    public void addView(View view, WindowManager.LayoutParams params) {
        if (view == null || params == null || views.contains(view)) {
            return;
        }
        windowManager.addView(view, params);
        views.add(view);
    }

    /** Only views this drawer added are removed. */
    public void removeView(View view) {
        if (view == null || !views.remove(view)) {
            return;
        }
        windowManager.removeView(view);
    }

    /** A view that is not added yet keeps its params until addView. */
    public void updateViewLayout(View view, WindowManager.LayoutParams params) {
        if (view == null || params == null || !views.contains(view)) {
            return;
        }
        windowManager.updateViewLayout(view, params);
    }
}
