// Stands in for a renamed tab that takes its title.
package tabs;

public interface BindableItem {
    void bind(Object title);
}
