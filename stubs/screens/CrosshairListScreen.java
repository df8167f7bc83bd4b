// Stands in for a renamed library pager screen: its position, its adapter and the controller it refreshes.
package screens;

import androidx.recyclerview.widget.RecyclerView;

public class CrosshairListScreen {
    public int position;
    public Controller controller;
    public RecyclerView.Adapter<?> adapter;

    public interface Controller {
        void refresh(int position, int reason);
    }
}
