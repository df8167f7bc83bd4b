// Stands in for DivKit's tabs adapter: its pager and its event manager.
package tabsadapter;

import androidx.viewpager.widget.ViewPager;

public class TabsAdapter {
    public ViewPager pager;
    public EventManager eventManager;

    public static class EventManager {
        public BindingContext bindingContext;
        public ActionBinder actionBinder;
    }

    public static class BindingContext {
        public DivView divView;
        public Object resolver;
    }

    public static class DivView {
        public Object actionHandler;
    }

    public static class ActionBinder {
        // Hands the action to the handler; without one nothing happens.
        public boolean handleAction(DivView divView, Object resolver, TabItem.Action action, String reason, Object actionHandler) {
            return actionHandler != null;
        }
    }
}
