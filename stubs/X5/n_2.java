// Stands in for a renamed library list fragment: the loader it reloads (y) and the list it scrolls back to the top (z).
package X5;

import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;

public class n_2 extends Fragment {
    public LoaderManager.LoaderCallbacks<?> y;
    public final ListController z = new ListController();

    public static class ListController {
        public ListView d;

        // Redraws the list from its adapter.
        public void g() {
            ListAdapter adapter = d == null ? null : d.getAdapter();
            if (adapter instanceof BaseAdapter) {
                ((BaseAdapter) adapter).notifyDataSetChanged();
            }
        }
    }
}
