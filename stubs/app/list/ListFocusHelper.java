// Stands in for DivKit's focus helper of a gallery (renamed): made for the list and its view.
package app.list;

import androidx.recyclerview.widget.RecyclerView;

public final class ListFocusHelper {
    public final RecyclerView recyclerView;
    public final ListContainerView container;

    public ListFocusHelper(RecyclerView recyclerView, ListContainerView container) {
        this.recyclerView = recyclerView;
        this.container = container;
    }
}
