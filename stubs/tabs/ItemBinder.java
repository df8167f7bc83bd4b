// Stands in for a renamed tab configuration strategy.
package tabs;

public interface ItemBinder {
    void bindItem(BindableItem item, int position);
}
