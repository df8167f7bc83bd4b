/*
 * Shows a list of ready-made views, one per row, by placing each view into the container frame of
 * a ContainerViewHolder built from a Dispatcher binding. Each bind empties the container and
 * detaches the view from any other parent, so a view can move between recycled rows.
 */
package app.crosshair.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui3.Dispatcher;

import java.util.ArrayList;

public final class ViewListAdapter extends RecyclerView.Adapter {
    public final ArrayList views;

    public ViewListAdapter(ArrayList views) {
        this.views = views;
    }

    @Override
    public final int getItemCount() {
        return this.views.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContainerViewHolder containerViewHolder = (ContainerViewHolder) holder;
        // A view may have only one parent, so it is first taken out of the container it was
        // bound to before.
        View view = (View) this.views.get(position);
        containerViewHolder.container.removeAllViews();
        // This is needed because addView throws IllegalStateException for a child that already has
        // a parent, for example a view still inside another row's container.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        containerViewHolder.container.addView(view);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Dispatcher binding = Dispatcher.inflate(
                LayoutInflater.from(viewGroup.getContext()), viewGroup
        );
        return new ContainerViewHolder(binding);
    }
}
