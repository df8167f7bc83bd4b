package crosshair;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

/**
 * A screen listing crosshairs: the container the list is bound into, the view shown when loading
 * fails, and the screen's log.
 */
public class CrosshairScreen {
    public ViewGroup listContainer;
    public View errorView;
    public final Logger logger = new Logger();

    public static final class Logger {
        public void log(int priority, String message) {
            Log.println(priority, "CrosshairScreen", message);
        }
    }
}
