// Stands in for DivKit's overflow menu item listener: it keeps the item and what its actions run with.
package q5;

import android.view.MenuItem;

import E7.j_2;
import app.remote.h;
import s6.F0_2;

public class k_2 implements MenuItem.OnMenuItemClickListener {
    public final Object owner;
    public final F0_2 item;
    public final h resolver;
    public final j_2 handler;
    public final int index;

    public k_2(Object owner, F0_2 item, h resolver, j_2 handler, int index) {
        this.owner = owner;
        this.item = item;
        this.resolver = resolver;
        this.handler = handler;
        this.index = index;
    }

    // The item has no actions here, so the click only counts as handled.
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        return true;
    }
}
