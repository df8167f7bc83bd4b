/*
 * Field-backed ItemsHolder: the list is stored and returned as given, and is null until set.
 */
package app.renlador;

import java.util.List;

public final class ItemsHolderImpl implements ItemsHolder
{
    public List items;
    
    @Override
    public final List getItems() {
        return this.items;
    }
    
    @Override
    public final void setItems(final List items) {
        this.items = items;
    }
}
