package crosshair;

import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Binds a loaded list into the screen's container, one row per item.
 */
public final class CrosshairListBinder {
    public final CrosshairScreen screen;
    public final List<?> items;
    public final ViewGroup container;

    public CrosshairListBinder(CrosshairScreen screen, List<?> items, ViewGroup container) {
        this.screen = screen;
        this.items = items;
        this.container = container;
    }

    public void bind() {
        container.removeAllViews();
        for (Object item : items) {
            TextView row = new TextView(container.getContext());
            row.setText(String.valueOf(item));
            container.addView(row);
        }
        // A bound list replaces the failure view.
        if (screen.errorView != null) {
            screen.errorView.setVisibility(ViewGroup.GONE);
        }
    }
}
