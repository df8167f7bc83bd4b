// Stands in for appcompat's AppCompatDelegateImpl as its action mode callback reads it (package-private there).
package app.ui3;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.appcompat.view.ActionMode;
import androidx.core.view.ViewPropertyAnimatorCompat;

public class AppDelegate {
    public Window window;
    public ActionMode actionMode;
    public View contextView;
    public PopupWindow modePopup;
    public Runnable showPopupRunnable;
    public ViewPropertyAnimatorCompat fadeAnimation;
    public ViewGroup contentRoot;

    // Updates the back callback that closes the action mode; the stand-in registers none.
    public void refreshState() {
    }
}
