package layout;

import z3.ui.carouselview.ui.manager.CarouselLayoutManager;

/** Told which layout manager a carousel attaches. */
public interface LayoutManagerListener {
    void attachLayoutManager(CarouselLayoutManager manager);
}
