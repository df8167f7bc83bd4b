/*
 * Exposes the image view that shows a saved crosshair and the frame that carries its selection
 * border. Both are taken from the ImageItemBinding built in CrosshairAdapter.
 */
package app.crosshair.settings;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ImageItemBinding;

public final class CrosshairViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final FrameLayout frame;

    public CrosshairViewHolder(ImageItemBinding binding) {
        super(binding.root);
        this.imageView = binding.image;
        this.frame = binding.frame;
    }
}
