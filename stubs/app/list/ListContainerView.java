// Stands in for DivKit's gallery view (renamed): the view that holds a list, once it has one.
package app.list;

import androidx.recyclerview.widget.RecyclerView;

public final class ListContainerView {
    public RecyclerView recyclerView;
}
