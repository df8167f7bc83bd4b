// Stands in for appcompat's ToolbarActionBar: the window callback its menu items go to (private there).
package actionbar;

import androidx.appcompat.view.WindowCallbackWrapper;

public class ToolbarBarController {
    public final WindowCallbackWrapper callbackWrapper;

    public ToolbarBarController(WindowCallbackWrapper callbackWrapper) {
        this.callbackWrapper = callbackWrapper;
    }
}
