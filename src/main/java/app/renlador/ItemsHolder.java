/*
 * Get-and-set contract for a raw list of items.
 */
package app.renlador;

import java.util.List;

public interface ItemsHolder
{
    List getItems();
    
    void setItems(final List items);
}
