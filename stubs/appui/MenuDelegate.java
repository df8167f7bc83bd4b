// Stands in for appcompat's AppCompatDelegateImpl as its action menu presenter callback uses it (internal there).
package appui;

import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

public class MenuDelegate {
    public Window window;

    public void closeActionMenu(MenuBuilder menu) {
        menu.close();
    }
}
