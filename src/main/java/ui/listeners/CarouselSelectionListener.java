package ui.listeners;

import z3.activity.settings.floating.window.FloatingWindowActivity;
import z3.ui.carouselview.ui.widget.CarouselView;

/**
 * Stores the item chosen in either carousel of FloatingWindowActivity, where the overlay panel
 * reads it: the d-pad position under the key of the list shown (basic or pro), the background
 * colour position under its own key.
 */
public final class CarouselSelectionListener implements CarouselView.OnSelectionListener {
    public final FloatingWindowActivity activity;

    public CarouselSelectionListener(FloatingWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(CarouselView carouselView, int position) {
        if (carouselView == activity.dpadCarousel) {
            boolean pro = activity.dpadAdapter != null && activity.dpadAdapter.extra == FloatingWindowActivity.proStyleResIds;
            activity.settings.editor.putInt(pro ? "dpadStyleProPosition" : "dpadStylePosition", position).apply();
        } else if (carouselView == activity.bgColorCarousel) {
            activity.settings.editor.putInt("floatingWindowBgColorPosition", position).apply();
        }
    }
}
