package carousel;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.TaskRunnable;
import views.ViewRef;

/**
 * Watches a carousel's adapter while the carousel waits for data. Each data change posts the snap
 * to the item at the current scroll position (TaskRunnable kind 7), which unregisters this
 * observer once that item exists.
 */
public final class ScrollHolder extends RecyclerView.AdapterDataObserver {
    public final ViewRef owner;

    public ScrollHolder(ViewRef owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged() {
        owner.view.post(new TaskRunnable(7, this, this));
    }
}
