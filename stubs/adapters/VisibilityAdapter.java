// Stands in for DivKit's visibility-aware adapter: its items and the visibility of each.
package adapters;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import divs.Visibility;

public class VisibilityAdapter {
    public final List<Object> items = new ArrayList<>();
    public final Map<Integer, Visibility> visibilities = new HashMap<>();

    public void setItemVisibility(int index, Visibility visibility) {
        visibilities.put(index, visibility);
    }
}
