/*
 * Holds a rounded image view and a title for one list item; the constructor casts three fields of
 * the given binding to the root layout, the image and the text view.
 */
package app.ui.adapter;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import z3.widget.RoundRectImageView;

public final class RoundImageViewHolder extends RecyclerView.ViewHolder {
    public final RoundRectImageView imageView;
    public final TextView titleView;

    public RoundImageViewHolder(Q_2 binding) {
        super((ConstraintLayout) binding.c);
        this.imageView = (RoundRectImageView) binding.d;
        this.titleView = (TextView) binding.e;
    }
}
