package z3.ui.carouselview.ui.manager;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import z3.ui.carouselview.ui.widget.CarouselView;

/**
 * Lays the items of a CarouselView out in a row. The carousel gets side padding of half its width
 * less half an item, so the first and last items can reach the centre; all items are taken to be
 * as wide as the first.
 */
public class CarouselLayoutManager extends LinearLayoutManager {
    public final CarouselView carouselView;

    public CarouselLayoutManager(CarouselView carouselView) {
        super(carouselView.getContext(), HORIZONTAL, false);
        this.carouselView = carouselView;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() > 0 && !state.isPreLayout()) {
            int itemWidth;
            if (getChildCount() > 0) {
                itemWidth = getDecoratedMeasuredWidth(getChildAt(0));
            } else {
                View item = recycler.getViewForPosition(0);
                measureChildWithMargins(item, 0, 0);
                itemWidth = getDecoratedMeasuredWidth(item);
                recycler.recycleView(item);
            }
            int side = Math.max(0, (getWidth() - itemWidth) / 2);
            if (side != getPaddingLeft() || side != getPaddingRight()) {
                carouselView.setPadding(side, carouselView.getPaddingTop(), side, carouselView.getPaddingBottom());
            }
        }
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        carouselView.onLayoutDone();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        carouselView.applyTransform();
        return scrolled;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            carouselView.post(carouselView::reportCentredItem);
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        CenterScroller scroller = new CenterScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    /**
     * How far the row is scrolled, in pixels from the first item being centred.
     */
    public float getScrollOffset() {
        View first = getChildAt(0);
        if (first == null) {
            return 0f;
        }
        return getPosition(first) * (float) getDecoratedMeasuredWidth(first) + getPaddingLeft() - getDecoratedLeft(first);
    }

    /**
     * The position, with a fraction, that is centred at the given scroll offset.
     */
    public float positionAt(float offset) {
        View first = getChildAt(0);
        if (first == null || getDecoratedMeasuredWidth(first) == 0) {
            return 0f;
        }
        return offset / getDecoratedMeasuredWidth(first);
    }

    public boolean hasItemAt(int position) {
        return position >= 0 && position < getItemCount();
    }

    public void selectPosition(int position) {
        carouselView.selectPosition(position);
    }

    /**
     * Scrolls until the target item is centred; the scroll coming to rest reports it.
     */
    public static final class CenterScroller extends LinearSmoothScroller {
        public CenterScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            return 50f / displayMetrics.densityDpi;
        }
    }
}
