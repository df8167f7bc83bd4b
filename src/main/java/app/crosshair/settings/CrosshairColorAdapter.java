/*
 * Shows crosshair color choices from a string array, capped at 50 colors, followed by one extra
 * tile whose icon click is handled by ClickHandler. Each color row is bordered if selected and
 * starts a ColorBitmapTask: mode 0 tints crosshairBitmap when shapeType is 21, and mode 1 draws a
 * plain circle otherwise. A mode 1 OptionClickListener handles clicks on color rows. The selection
 * starts from the "selectedCrosshairColorPosition" preference and is saved back by that listener.
 * The task reads crosshairBitmap, colors and strength from this adapter when it runs.
 */
package app.crosshair.settings;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.CrossHairSettings;
import app.R;
import app.clicks.ClickHandler;
import bindings.ImageItemBinding;
import app.palette.PaletteColorCallback;
import androidx.viewbinding.ViewBindings;

public final class CrosshairColorAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Source for the mode 0 tint. It must be non-null whenever shapeType is 21, since the task
     * reads its width and height.
     */
    public Bitmap crosshairBitmap;
    public final String[] colors;
    public int selectedPosition;
    public PaletteColorCallback colorState;
    /**
     * The value 21 selects the tinted crosshair swatch; any other value selects the plain circle.
     */
    public int shapeType = 21;
    /**
     * Passed to processBitmap for each tinted swatch. A new value only shows once the row is bound
     * again.
     */
    public float strength = 0.0f;
    public final CrossHairSettings settings;

    public CrosshairColorAdapter(Context context, Bitmap bitmap, String[] colors) {
        this.context = context;
        this.crosshairBitmap = bitmap;
        this.colors = colors;

        this.settings = CrossHairSettings.getInstance();
        this.selectedPosition = settings.prefs.getInt("selectedCrosshairColorPosition", 0);
    }

    @Override
    public final int getItemCount() {
        // For example, 3 colors give 4 items, with the add tile at index 3. 80 colors give 51
        // items, and colors after index 49 are never shown.
        return Math.min(this.colors.length, 50) + 1;
    }

    public final void bind(CrosshairColorViewHolder crosshairColorViewHolder, int position) {
        int selected = selectedPosition;
        crosshairColorViewHolder.frame.setBackgroundResource(position == selected ? R.drawable.border_image_view : 0);
        ImageView imageView = crosshairColorViewHolder.imageView;
        imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        String[] colors = this.colors;
        // The add tile is the row after the last listed color, at most at index 50.
        if (position == Math.min(colors.length, 50)) {
            imageView.setImageResource(R.drawable.ic_add);

            // The method returns before any task or OptionClickListener is set up, so the tile
            // gets no color bitmap and no selection behavior. Its listener sits on the image view,
            // not on the row.
            imageView.setOnClickListener(new ClickHandler(this, 4));
            return;
        }

        // Only shapeType chooses the task mode. Both modes read the color at this position.
        if (this.shapeType == 21) {
            ColorBitmapTask bitmapCreator = new ColorBitmapTask(this, crosshairColorViewHolder, position, 0);
            bitmapCreator.execute();
        } else {
            ColorBitmapTask type1BitmapCreator = new ColorBitmapTask(this, crosshairColorViewHolder, position, 1);
            type1BitmapCreator.execute();
        }
        crosshairColorViewHolder.itemView.setOnClickListener(new OptionClickListener(position, 1, this));
    }

    @Override
    public final int getItemViewType(int position) {
        // Type 0 marks the add tile and type 1 the color rows. onCreateViewHolder builds the same
        // layout and holder for both.
        return position == Math.min(this.colors.length, 50) ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind((CrosshairColorViewHolder) holder, position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List list) {
        // Payloads are ignored, so notifyItemChanged with a payload restarts the bitmap task for
        // that row.
        bind((CrosshairColorViewHolder) holder, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(this.context).inflate(
                R.layout.item_crosshair_color,
                viewGroup,
                false
        );
        // view8 must be present even though only view9 and viewFrame reach the binding. missingId
        // names whichever lookup fails first.
        int missingId = R.id.view8;
        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.view8)) != null) {
            missingId = R.id.view9;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.view9);
            if (imageView != null) {
                missingId = R.id.viewFrame;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.viewFrame);
                if (frameLayout != null) {
                    LinearLayout linearLayout = (LinearLayout) inflate;
                    ImageItemBinding binding = new ImageItemBinding(linearLayout, imageView, frameLayout);
                    return new CrosshairColorViewHolder( binding);
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
