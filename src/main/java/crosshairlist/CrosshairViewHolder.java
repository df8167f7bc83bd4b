/*
 * Looks up a row's four child views once, when the holder is created, so each later bind reuses
 * the fields instead of searching the view tree again.
 */
package crosshairlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.R;

/**
 * One row of the custom crosshair list: preview image, name, apply and edit buttons.
 */
public final class CrosshairViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final TextView nameView;
    public final MaterialButton applyButton;
    public final MaterialButton editButton;

    public CrosshairViewHolder(View itemView) {
        super(itemView);
        // A row layout without one of these ids leaves that field null.
        imageView = itemView.findViewById(R.id.custom_crosshair_image);
        nameView = itemView.findViewById(R.id.custom_crosshair_name);
        applyButton = itemView.findViewById(R.id.custom_crosshair_apply);
        editButton = itemView.findViewById(R.id.custom_crosshair_edit);
    }
}
