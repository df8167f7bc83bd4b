// Stands in for appcompat's ActionMenuView as its menu builder callback reads it: the item click
// listener (B) and the menu builder callback (w) are private there.
package actionbar;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuView;

public class MenuViewHost extends ActionMenuView {
    public Object B;
    public MenuBuilder.Callback w;

    public MenuViewHost(Context context) {
        super(context);
    }
}
