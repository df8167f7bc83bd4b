// Stands in for DivKit's tab selection listener.
package tabs;

public interface TabSelectedListener {
    void selectTab(Tab tab);

    void reselectTab(Tab tab);
}
