/*
 * Gives CrosshairColorAdapter and ColorBitmapTask direct access to a color row's image view, which
 * shows the swatch or the add icon, and to its frame, which carries the selection border.
 */
package app.crosshair.settings;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ImageItemBinding;

public final class CrosshairColorViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final FrameLayout frame;

    public CrosshairColorViewHolder(ImageItemBinding binding) {
        super(binding.root);

        this.imageView = binding.image;
        this.frame = binding.frame;
    }
}
