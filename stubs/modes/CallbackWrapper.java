// Stands in for appcompat's SupportActionModeWrapper.CallbackWrapper, whose fields are package-private there.
package modes;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;

import androidx.appcompat.view.SupportActionModeWrapper;
import androidx.collection.SimpleArrayMap;

public class CallbackWrapper {
    public final Context owner;
    public final ActionMode.Callback delegate;
    public final SimpleArrayMap<Menu, Menu> cache = new SimpleArrayMap<>();

    public CallbackWrapper(Context owner, ActionMode.Callback delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    /**
     * Makes a new wrapper on each call; appcompat reuses the one kept for that mode.
     */
    public ActionMode wrap(androidx.appcompat.view.ActionMode mode) {
        return new SupportActionModeWrapper(owner, mode);
    }
}
