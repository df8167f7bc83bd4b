/*
 * One adapter serves two lists, and kind, fixed at construction, picks the row count, the layout
 * and the binding for each. Kind 0 wraps its items in two fixed chips, so with 3 apps it has 5
 * rows: position 0 is the none chip, 1 to 3 read items 0 to 2, and 4 is the choose chip. Kind 1
 * binds one product per row and marks the product the settings report as subscribed.
 */
package app.ui.adapter;

import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

import java.util.ArrayList;

import app.CrossHairSettings;
import app.R;
import app.callback.AppPickerDialog;
import app.callback.CallbackAdapter;
import app.clicks.ClickHandler2;
import z3.activity.MainActivity;
import z3.billing.model.Product;
import z3.fragment.main.model.AppInfo;

/**
 * Kind 0 shows the apps chosen to launch with the overlay as chips, after a chip that launches
 * none and before one that opens the app list. Kind 1 lists the subscription screen's products;
 * a tap starts the purchase through the callback.
 */
public final class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.RowHolder> {
    public final int kind;
    public ArrayList items;
    public MainActivity activity;
    public AppPickerDialog picker;
    public CallbackAdapter callback;
    public CrossHairSettings settings;

    /** The subscription screen's product list; its fields are set by the screen. */
    public AppListAdapter() {
        // Items, settings and callback stay null here, so items must be set before the list is
        // laid out, since the row count reads its size.
        this.kind = 1;
    }

    public AppListAdapter(ArrayList items, MainActivity activity, AppPickerDialog picker) {
        this.kind = 0;
        this.items = items;
        this.activity = activity;
        this.picker = picker;
    }

    @Override
    public final int getItemCount() {
        // Kind 0 adds its two fixed chips.
        return kind == 0 ? items.size() + 2 : items.size();
    }

    @Override
    public final RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = kind == 0 ? R.layout.item_app_chip : R.layout.item_subscription;
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public final void onBindViewHolder(RowHolder holder, int position) {
        if (kind == 0) {
            Chip chip = (Chip) holder.itemView;
            // Chips are recycled, so the icon is cleared first; otherwise a fixed chip could keep
            // an app icon from a row it showed earlier.
            chip.setChipIcon(null);
            if (position == 0) {
                chip.setText(R.string.app_picker_none);
                chip.setOnClickListener(new OptionClickListener(this, 0));
            } else if (position == items.size() + 1) {
                chip.setText(R.string.app_picker_choose);
                chip.setOnClickListener(new OptionClickListener(this, 1));
            } else {
                // Position is shifted down by one to skip the none chip.
                AppInfo appInfo = (AppInfo) items.get(position - 1);
                chip.setText(appInfo.getAppName());
                try {
                    chip.setChipIcon(chip.getContext().getPackageManager().getApplicationIcon(appInfo.getPackageName()));
                } catch (PackageManager.NameNotFoundException e) {
                    // An app removed since it was chosen shows without its icon.
                }
                chip.setOnClickListener(new ClickHandler2(1, this, appInfo));
            }
            return;
        }
        Product product = (Product) items.get(position);
        holder.titleView.setText(product.getTitle());
        holder.descriptionView.setText(product.getDesc());
        // A product without a price shows an empty label.
        holder.priceView.setText(product.getPrice() != null ? product.getPrice() : "");
        // The subscribed product is marked.
        boolean active = settings != null && settings.isSubscribed() && product.getID().equals(settings.getProductId());
        // The flag is written back into the product on every bind, so it follows the latest
        // settings.
        product.setActive(active);
        ((MaterialCardView) holder.itemView).setChecked(active);
        // Callback must be set before a row is tapped.
        holder.itemView.setOnClickListener(view -> callback.launchPurchase(product.getSkuDetails()));
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView descriptionView;
        public final TextView priceView;

        public RowHolder(View itemView) {
            super(itemView);
            // Kind 0 rows never read these three views.
            titleView = itemView.findViewById(R.id.product_title);
            descriptionView = itemView.findViewById(R.id.product_description);
            priceView = itemView.findViewById(R.id.product_price);
        }
    }
}
