package app.ui.floating;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.reward.RewardExpiryCallback;

/**
 * Item of the background colour carousel: a swatch painted with the item's colour.
 */
public final class ColorViewHolder extends RecyclerView.ViewHolder {
    public final View colorView;

    public ColorViewHolder(RewardExpiryCallback binding) {
        super(binding.root);
        this.colorView = binding.colorView;
    }
}
