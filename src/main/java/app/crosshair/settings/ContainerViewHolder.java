/*
 * Wraps a Dispatcher binding for ViewListAdapter. Its primary view becomes the row root, and its
 * secondary frame is the container that receives each listed view.
 */
package app.crosshair.settings;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui3.Dispatcher;

public final class ContainerViewHolder extends RecyclerView.ViewHolder {
    public final FrameLayout container;

    public ContainerViewHolder(Dispatcher binding) {
        super((FrameLayout) binding.primary);
        this.container = (FrameLayout) binding.secondary;
    }
}
