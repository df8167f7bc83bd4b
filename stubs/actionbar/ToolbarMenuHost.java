// Stands in for appcompat's Toolbar as its menu view's item listener reads it: the menu host
// helper (H) and the item click listener (J) are private there.
package actionbar;

import android.content.Context;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuHostHelper;

public class ToolbarMenuHost extends Toolbar {
    public final MenuHostHelper H = new MenuHostHelper(this::invalidateMenu);
    public Object J;

    public ToolbarMenuHost(Context context) {
        super(context);
    }
}
