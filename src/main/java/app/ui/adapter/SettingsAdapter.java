/*
 * RecyclerView adapter whose mode, fixed in viewType, decides what data and extra hold and which
 * row it builds. Mode 0 lists AppInfo rows with icon, label and switch and uses extra as a
 * Context. Mode 1 shows color swatches from a String array in extra, and mode 2 shows four
 * previews of each drawable id in an int array in extra; both inflate with data cast to
 * FloatingWindowActivity. Any other mode places Views from data into containers.
 * onCreateViewHolder ignores its viewType argument and uses the mode, so every row of one adapter
 * is the same kind.
 */
package app.ui.adapter;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.R;
import com.google.android.material.materialswitch.MaterialSwitch;

import app.ui3.Dispatcher;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;

import binding.LayoutBinder;

import app.reward.RewardExpiryCallback;

import app.billing.BillingController;

import app.crosshair.settings.ContainerViewHolder;
import app.ui.floating.ColorViewHolder;
import app.ui.floating.IconViewHolder;

import z3.activity.settings.floating.window.FloatingWindowActivity;
import z3.fragment.main.model.AppInfo;

public final class SettingsAdapter extends RecyclerView.Adapter {
    /**
     * Mode selector that every switch in the class branches on; values other than 0, 1 and 2 fall
     * to the container branch.
     */
    public final int viewType;
    public final Object data;
    /**
     * Unlike data this is not final, and its type depends on the mode: a Context, a String array,
     * an int array, or the four labels set by the list constructor.
     */
    public Object extra;

    @Override
    public final int getItemCount() {
        // Modes 1 and 2 count the array in extra, while mode 0 and the rest count the list in
        // data, so an empty array or list gives zero rows.
        switch (viewType) {
            case 0:
                return ((ArrayList) this.data).size();
            case 1:
                return ((String[]) this.extra).length;
            case 2:
                return ((int[]) this.extra).length;
            default:
                return ((ArrayList) this.data).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0:
                AppSwitchViewHolder vh = (AppSwitchViewHolder) holder;
                AppInfo appInfo = (AppInfo) ((ArrayList) this.data).get(position);
                Context context = (Context) this.extra;
                String pkgName = appInfo.getPackageName();
                Drawable drawable;
                try {
                    // A package that is no longer installed throws NameNotFoundException, which
                    // falls back to the default app icon.
                    drawable = context.getPackageManager().getApplicationIcon(pkgName);
                } catch (PackageManager.NameNotFoundException e) {
                    drawable = ContextCompat.getDrawable(context, R.drawable.ic_app_default);
                }
                vh.iconView.setImageDrawable(drawable);
                vh.titleView.setText(appInfo.getAppName());
                MaterialSwitch materialSwitch = vh.switchView;
                // The old listener is removed first because setChecked on a recycled row would
                // otherwise fire it with another app's state; a new listener bound to this row's
                // AppInfo is attached afterwards.
                materialSwitch.setOnCheckedChangeListener(null);
                materialSwitch.setChecked(appInfo.isSelected());
                materialSwitch.setOnCheckedChangeListener(new ControlClickListener(appInfo, 0));
                return;
            case 1:
                ((ColorViewHolder) holder).colorView.setBackgroundColor(Color.parseColor(((String[]) this.extra)[position]));
                return;
            case 2:
                IconViewHolder vh3 = (IconViewHolder) holder;
                int icId = ((int[]) this.extra)[position];
                // The same drawable id fills all four previews.
                vh3.firstPreview.setImageResource(icId);
                vh3.secondPreview.setImageResource(icId);
                vh3.thirdPreview.setImageResource(icId);
                vh3.fourthPreview.setImageResource(icId);
                return;
            default:
                ((ContainerViewHolder) holder).container.addView((View) ((ArrayList) this.data).get(position));
                return;
        }
    }

    public SettingsAdapter(int viewType, Object data, Object extra) {
        this.viewType = viewType;
        this.data = data;
        this.extra = extra;
    }

    /**
     * List-only constructor fixes the mode to 3, so data must hold Views for the container branch;
     * the labels go into extra and are not read by the counting or binding code.
     */
    public SettingsAdapter(ArrayList data) {
        this.viewType = 3;
        this.extra = new String[]{"Inner Lines", "Center Dot", "Ring", "Outer Lines"};
        this.data = data;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0: {
                // Inflated without a parent; the id in i is advanced before each lookup so the
                // exception below names the first missing view.
                View view = LayoutInflater.from(((Context) this.extra)).inflate(R.layout.item_app_switch, null, false);
                int i = R.id.app_icon;
                ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, R.id.app_icon);
                if (iconView != null) {
                    i = R.id.app_label;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.app_label);
                    if (textView != null) {
                        i = R.id.app_switch;
                        MaterialSwitch materialSwitch = (MaterialSwitch) ViewBindings.findChildViewById(view, R.id.app_switch);
                        if (materialSwitch != null) {
                            BillingController binding = new BillingController((RelativeLayout) view, iconView, textView, materialSwitch, 28);
                            return new AppSwitchViewHolder(binding);
                        }
                    }
                }
                // Reached when any of the three views is missing; getResourceName turns the
                // tracked id into a readable name for the message.
                String name = view.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(name));
            }

            case 1: {
                // Here data must be the FloatingWindowActivity, used only as the inflater's
                // context, and the swatch is the one required child.
                View view = LayoutInflater.from(((FloatingWindowActivity) this.data)).inflate(R.layout.item_carousel_color, parent, false);
                int i = R.id.carousel_color_swatch;
                View v = ViewBindings.findChildViewById(view, R.id.carousel_color_swatch);
                if (v != null) {
                    RewardExpiryCallback binding = new RewardExpiryCallback(13, (LinearLayout) view, v);
                    return new ColorViewHolder(binding);
                }
                String name = view.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(name));
            }

            case 2: {
                LayoutBinder binding = LayoutBinder.bind(LayoutInflater.from(((FloatingWindowActivity) this.data)).inflate(R.layout.item_carousel_dpad, parent, false));
                return new IconViewHolder(binding);
            }

            default: {
                // This branch takes its context from the parent, so unlike modes 0 to 2 it needs
                // no context in data or extra.
                Dispatcher binding = Dispatcher.inflate(LayoutInflater.from(parent.getContext()), parent);
                return new ContainerViewHolder(binding);
            }
        }
    }
}
