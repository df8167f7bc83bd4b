/*
 * Lists saved Crosshair records, one row each. Each row shows the record's image bytes decoded as
 * a bitmap and tinted white, and the row whose index matches the "selectedCrosshairPosition"
 * preference gets a border. Rows are inflated from item_crosshair, its four child views are
 * checked, and the views are wrapped in an ImageItemBinding for CrosshairViewHolder. The list is
 * kept by reference, so changes made to it appear once the adapter is notified.
 */
package app.crosshair.settings;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.CrossHairSettings;
import app.R;
import app.bridge.CrosshairSelectListener;
import z3.room.model.Crosshair;
import bindings.ImageItemBinding;
import androidx.viewbinding.ViewBindings;

public final class CrosshairAdapter extends RecyclerView.Adapter {
    /**
     * This is a raw list that bind casts item by item to Crosshair; any other element type throws
     * when its row is shown.
     */
    public final ArrayList crosshairs;
    public final Context context;
    public final CrosshairSelectListener listener;
    public final CrossHairSettings settings;
    public int previousPosition = -1;
    public boolean initialized = false;
    /**
     * The default is -1 when nothing is saved. That matches no row, so no border is drawn.
     */
    public int selectedPosition;

    public CrosshairAdapter(Context context, ArrayList list, CrosshairSelectListener crosshairSelectListener) {
        this.context = context;
        this.crosshairs = list;
        this.listener = crosshairSelectListener;

        this.settings = CrossHairSettings.getInstance();
        this.selectedPosition = settings.prefs.getInt("selectedCrosshairPosition", -1);
    }

    @Override
    public final int getItemCount() {
        return this.crosshairs.size();
    }

    private void bind(CrosshairViewHolder crosshairViewHolder, int position) {
        // Positions outside the list leave the holder as it was instead of throwing.
        if (position >= 0 && position < crosshairs.size()) {
            Crosshair crosshair = (Crosshair) this.crosshairs.get(position);
            FrameLayout frameLayout = crosshairViewHolder.frame;
            boolean isSelected = position == this.selectedPosition;
            frameLayout.setBackgroundResource(isSelected ? R.drawable.border_image_view : 0);
            // A crosshair without image data clears the image view.
            if (crosshair.getImageData() != null) {
                ImageView imageView = crosshairViewHolder.imageView;
                byte[] imageData = crosshair.getImageData();
                // The image is decoded on every bind. decodeByteArray returns null for bytes it
                // cannot decode, which also leaves the view empty.
                imageView.setImageBitmap(BitmapFactory.decodeByteArray(imageData, 0, imageData.length));
            } else {
                crosshairViewHolder.imageView.setImageDrawable(null);
            }
            // SRC_IN keeps the image's alpha and replaces its colors with white, so every
            // crosshair appears as a white shape whatever colors were stored.
            crosshairViewHolder.imageView.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind((CrosshairViewHolder) holder, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The layout is inflated with a null parent, so the inflater does not apply the layout
        // parameters from the root's XML attributes.
        View inflate = LayoutInflater.from(this.context).inflate(
                R.layout.item_crosshair,
                (ViewGroup) null,
                false
        );
        // view8 must be present even though the binding does not keep it. missingId always names
        // the lookup being checked, so the exception reports the first absent child.
        int missingId = R.id.view8;
        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.view8)) != null) {
            missingId = R.id.view9;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.view9);
            if (imageView != null) {
                missingId = R.id.viewDeleteIcon;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.viewDeleteIcon);
                if (imageView2 != null) {
                    missingId = R.id.viewFrame;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.viewFrame);
                    if (frameLayout != null) {
                        LinearLayout linearLayout = (LinearLayout) inflate;
                        // CrosshairViewHolder later reads only the image and the frame from this
                        // binding.
                        ImageItemBinding binding = new ImageItemBinding(
                                linearLayout,
                                imageView,
                                imageView2,
                                frameLayout
                        );
                        return new CrosshairViewHolder(binding);
                    }
                }
            }
        }
        // This is reached only when a lookup returns null; the message carries the resource name
        // of that id.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
