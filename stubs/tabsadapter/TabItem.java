// Stands in for DivKit's tab item with its model.
package tabsadapter;

public class TabItem {
    public Model model;

    public static class Model {
        public Action titleClickAction;
    }

    public static class Action {
        public Object extra;
    }
}
