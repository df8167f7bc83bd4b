// Stands in for DivKit's tab titles layout: its host and its tab items.
package tabs;

import java.util.List;

public class TabTitlesLayout {
    public Object host;
    public List<Object> tabItems;
}
