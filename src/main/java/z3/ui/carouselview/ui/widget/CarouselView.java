package z3.ui.carouselview.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import transformer.CarouselTransformer;
import z3.ui.carouselview.ui.manager.CarouselLayoutManager;

/**
 * Horizontal list that snaps the nearest item to its centre and reports the centred item to
 * selectionListener each time a scroll comes to rest. With transformEnabled the transformer shapes
 * every item by its distance from the centre.
 */
public class CarouselView extends RecyclerView {
    /**
     * Told which position became selected, and on which carousel, so one listener can serve
     * several.
     */
    public interface OnSelectionListener {
        void onSelected(CarouselView carouselView, int position);
    }

    public final CarouselLayoutManager carouselLayoutManager;
    public OnSelectionListener selectionListener;
    public CarouselTransformer transformer;
    public boolean transformEnabled;
    public boolean smoothScrollEnabled = true;
    // Set by the first layout
    public boolean layoutDone;
    // While set, the first layout reports the centred item
    public boolean selectionPending = true;
    // Set while the centred position has no item yet; the next layout reports it
    public boolean awaitingData;
    // While set, a position coming to rest is not reported
    public boolean suppressSelection;
    public int selectedPosition = NO_POSITION;

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        carouselLayoutManager = new CarouselLayoutManager(this);
        setLayoutManager(carouselLayoutManager);
        setClipToPadding(false);
        new LinearSnapHelper().attachToRecyclerView(this);
    }

    public void setTransformer(CarouselTransformer transformer) {
        this.transformer = transformer;
        applyTransform();
    }

    public void selectPosition(int position) {
        selectedPosition = position;
        if (selectionListener != null) {
            selectionListener.onSelected(this, position);
        }
    }

    /**
     * Reports the centred item as selected. Without an item there yet, the next layout reports it;
     * a running smooth scroll reports its target when it comes to rest.
     */
    public void reportCentredItem() {
        if (carouselLayoutManager.isSmoothScrolling()) {
            return;
        }
        int position = Math.round(carouselLayoutManager.positionAt(carouselLayoutManager.getScrollOffset()));
        if (!carouselLayoutManager.hasItemAt(position)) {
            awaitingData = true;
            return;
        }
        awaitingData = false;
        if (!suppressSelection) {
            selectPosition(position);
        }
    }

    /**
     * Called by the layout manager after each layout.
     */
    public void onLayoutDone() {
        applyTransform();
        if (!layoutDone) {
            layoutDone = true;
            if (selectionPending) {
                selectionPending = false;
                post(this::reportCentredItem);
            }
        } else if (awaitingData) {
            post(this::reportCentredItem);
        }
    }

    public void applyTransform() {
        if (!transformEnabled || transformer == null) {
            return;
        }
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getWidth() > 0) {
                // 0 for the centred item, 1 for its neighbour, and so on
                float offset = ((child.getLeft() + child.getRight()) / 2f - center) / child.getWidth();
                transformer.transform(child, offset);
            }
        }
    }
}
