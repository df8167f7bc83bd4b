// Stands in for DivKit's tab of a tab titles layout.
package tabs;

public class Tab {
    public int position;
}
