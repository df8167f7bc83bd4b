/*
 * Keeps the d-pad's four arrow views as ImageViews, first to fourth being top, left, right and
 * bottom, so binding code can set the item's image on each; every button field is cast, so each
 * must be an ImageView.
 */
package app.ui.floating;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import binding.LayoutBinder;

/**
 * Item of the d-pad carousel: a d-pad whose four arrows show the item's image.
 */
public final class IconViewHolder extends RecyclerView.ViewHolder {
    public final ImageView firstPreview;
    public final ImageView secondPreview;
    public final ImageView thirdPreview;
    public final ImageView fourthPreview;

    public IconViewHolder(LayoutBinder binding) {
        super(binding.container);
        this.firstPreview = (ImageView) binding.topButton;
        this.secondPreview = (ImageView) binding.leftButton;
        this.thirdPreview = (ImageView) binding.rightButton;
        this.fourthPreview = (ImageView) binding.bottomButton;
    }
}
