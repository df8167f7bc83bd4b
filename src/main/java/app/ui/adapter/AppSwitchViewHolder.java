/*
 * Holds the icon, label and switch of one app row, taken from a BillingController binding whose
 * root view becomes the item view.
 */
package app.ui.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.materialswitch.MaterialSwitch;

import app.billing.BillingController;

public final class AppSwitchViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final TextView titleView;
    public final MaterialSwitch switchView;

    /**
     * Casts each binding field to its widget type, so a binding that holds other view types fails
     * here with ClassCastException.
     */
    public AppSwitchViewHolder(BillingController binding) {
        super((RelativeLayout) binding.rootView);
        this.iconView = (ImageView) binding.iconView;
        this.titleView = (TextView) binding.titleView;
        this.switchView = (MaterialSwitch) binding.switchView;
    }
}
