/*
 * Shows a list of backlit colors from a string array, one row per color, and tracks which row is
 * selected; the starting selection comes from the "selectedBacklitColorPosition" preference. Each
 * bind borders the selected row, starts a ColorBitmapTask in mode 2 to draw the glow and fill the
 * color view, and attaches a mode 0 OptionClickListener that moves the selection. Selection and
 * clicks depend on the subscription state in the shared CrossHairSettings: without it, every bind
 * forces the selection to row 0 and leaves the row without a click listener. setHighlightValue
 * stores the glow radius that the task reads, then refreshes every row.
 */
package app.crosshair.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.CrossHairSettings;
import app.R;
import app.bridge.TypedDelegate;
import holders.BillingController;
import androidx.viewbinding.ViewBindings;

public final class BacklitColorAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Color strings are parsed with Color.parseColor by the task and by the click listener, so
     * each entry must be in a format it accepts, such as "#RRGGBB"; the array length is the item
     * count.
     */
    public final String[] colors;
    /**
     * Index of the bordered row. The mode 0 click listener changes it and writes it back under the
     * same preference key that the constructor reads.
     */
    public int selectedPosition;
    /**
     * The mode 0 click listener casts this field's delegate to ColorPickerState. This class never
     * assigns it, so it must be set before any row is clicked.
     */
    public TypedDelegate colorHolder;
    public final CrossHairSettings settings;
    /**
     * Passed to the glow circle as its radius by the mode 2 task. Zero or less, which is the
     * default, yields a transparent image instead of a glow.
     */
    public int highlightValue;

    public BacklitColorAdapter(Context context, String[] colors) {
        this.context = context;
        this.colors = colors;
        this.settings = CrossHairSettings.getInstance();
        this.selectedPosition = settings.prefs.getInt("selectedBacklitColorPosition", 0);
    }

    public final void bind(BacklitColorViewHolder backlitColorViewHolder, int position) {
        CrossHairSettings settings = this.settings;
        boolean isSubscribed = settings.isSubscribed();
        // Without a subscription the selection is reset to the first row on every bind, so the
        // saved position is not shown until a subscription exists.
        if (!isSubscribed) {
            this.selectedPosition = 0;
        }
        // Only the selected row gets the border. Resource 0 clears the background, so a recycled
        // row drops a border left from an earlier bind.
        backlitColorViewHolder.selectionFrame.setBackgroundResource(position == this.selectedPosition ? R.drawable.border_image_view : 0);
        ColorBitmapTask bitmapCreator = new ColorBitmapTask(
                this,
                backlitColorViewHolder,
                position,
                2
        );
        bitmapCreator.execute();
        // The listener is built first and replaced by null when there is no subscription.
        // setOnClickListener(null) removes any listener a recycled row still had.
        OptionClickListener optionClickListener = new OptionClickListener(position, 0, this);
        View view = backlitColorViewHolder.itemView;
        if (!settings.isSubscribed()) {
            optionClickListener = null;
        }
        view.setOnClickListener(optionClickListener);
    }

    public final void setHighlightValue(int newValue) {
        highlightValue = newValue;
        // Payload 1 makes RecyclerView call the three-argument onBindViewHolder, which runs a full
        // bind here. For example, 5 colors produce refreshes for rows 0 to 4.
        for (int index = 0; index < this.colors.length; index++) {
            notifyItemChanged(index, 1);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return colors.length;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind((BacklitColorViewHolder) holder, position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List list) {
        bind((BacklitColorViewHolder) holder, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = this.context;
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_backlit_color, viewGroup, false);
        // missingId always holds the id of the lookup currently being checked, so the exception
        // names the first child that is absent.
        int missingId = R.id.view6;
        View colorView = ViewBindings.findChildViewById(inflate, R.id.view6);
        if (colorView != null) {
            missingId = R.id.view8;
            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.view8)) != null) {
                missingId = R.id.view9;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.view9);
                if (frameLayout != null) {
                    missingId = R.id.viewFrame;
                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.viewFrame);
                    if (frameLayout2 != null) {
                        LinearLayout linearLayout = (LinearLayout) inflate;
                        // The four views are wrapped in BillingController, which is the binding
                        // the view holder reads; the trailing 29 is passed on unchanged.
                        BillingController billingHolder = new BillingController(
                                linearLayout,
                                colorView,
                                frameLayout,
                                frameLayout2,
                                29
                        );
                        return new BacklitColorViewHolder(billingHolder, context);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
