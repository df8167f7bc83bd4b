/*
 * Dispatches clicks for several unrelated screens from one listener class: the kind chosen at
 * construction decides how target and argument are cast and which branch runs. Kind 0 drives the
 * crosshair editing fragment, opening a color picker or a preview dialog and resetting its size,
 * opacity and rotation sliders. Kind 1 forwards a picked app to the picker dialog, and kind 2
 * selects or confirms a shade in a color dialog. Any other kind handles the edit and apply buttons
 * on crosshair list rows. Nothing is shared between instances; each one holds its own three final
 * fields.
 */
package app.clicks;

import app.R;
import app.ui.adapter.AppListAdapter;
import app.callback.AppPickerDialog;
import app.callback.CrosshairDialogFragment;
import app.callback.CrosshairPickerDialog;
import androidx.core.graphics.ColorUtils;
import app.core2.ListenerAdapter;
import app.crosshair.CrosshairListFragment;
import crosshairlist.CrosshairAdapter;
import crosshairlist.CrosshairViewHolder;
import loader.AdLoader2;
import app.main.MainActivityCallbacks;
import picker.ColorPresetAdapter;
import picker.ConfirmDialog;
import events.CrosshairPickCallback;
import app.crosshair.dao.ActivityPresenter;
import holder.CrosshairScreenHolder;
import app.ui3.CrosshairThumbHolder;
import app.ui3.DefaultsProvider;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jaredrummler.android.colorpicker.ColorPanelView;

import java.util.ArrayList;

import z3.activity.MainActivity;
import z3.activity.base.BaseActivity;
import z3.activity.base.PermissionActivity;
import z3.fragment.GenerateActivity;
import z3.fragment.main.model.AppInfo;
import z3.room.model.CustomCrosshair;
import app.service.OverlayService;
import z3.ui.CircleView;

/**
 * Each instance is bound to one kind and one target/argument pair, so a separate listener is
 * needed for every combination it serves.
 */
public final class ClickHandler2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1 and 2 have their own cases, and every other value falls
     * to the list-row handling.
     */
    public final int kind;
    /**
     * Cast per kind to CrosshairFragment, AppListAdapter, ConfirmDialog or CrosshairAdapter; a
     * mismatched pairing fails with ClassCastException only when the view is clicked.
     */
    public final Object target;
    /**
     * Cast per kind to a ListenerAdapter, AppInfo, ColorPanelView or CrosshairViewHolder, in the
     * same order as the target types above.
     */
    public final Object argument;

    public ClickHandler2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        Object a2 = this.argument;
        Object a1 = this.target;
        switch (kind) {
            case 0: {
                CrosshairFragment fragment = (CrosshairFragment) a1;
                int id = view.getId();
                // The holder's circle view id is what the second branch compares against, so the
                // ListenerAdapter's target must be a CrosshairThumbHolder even for clicks on the
                // other buttons.
                CrosshairThumbHolder holder = (CrosshairThumbHolder) ((ListenerAdapter) a2).target;
                if (id == R.id.color_card) {
                    MainActivity activity = fragment.activity;
                    // The picker reports its choice through a CrosshairPickCallback bound to this
                    // fragment and is shown as a child fragment of it.
                    CrosshairPickCallback handler = new CrosshairPickCallback(fragment);
                    CrosshairPickerDialog dialog = new CrosshairPickerDialog(activity, handler);
                    dialog.appBar = fragment.activity.appBarLayout;
                    String tag = "";
                    dialog.show(fragment.getChildFragmentManager(), tag);
                } else if (view.getId() == ((CircleView) holder.circleView).getId()) {
                    Bitmap bitmap = fragment.backlitBitmap;
                    // A null backlit bitmap means no crosshair has been chosen yet, so a short
                    // toast (duration 0) is shown instead of the preview dialog.
                    if (bitmap == null) {
                        Toast.makeText(fragment.activity, "Please Select Crosshair", 0).show();
                    } else {
                        MainActivity activity = fragment.activity;
                        float value = fragment.ambientLevel;
                        CrosshairScreenHolder holder2 = new CrosshairScreenHolder(fragment, 2);
                        // The dialog receives the bitmap, the fragment's current ambient level as
                        // its slider start value, and a CrosshairScreenHolder built on the
                        // fragment as its settings.
                        CrosshairDialogFragment dialog = new CrosshairDialogFragment(0);
                        dialog.activity = activity;
                        dialog.bitmap = bitmap;
                        dialog.sliderValue = value;
                        dialog.settings = holder2;
                        dialog.appBarLayout = fragment.activity.appBarLayout;
                        String tag = "MainFragment";
                        dialog.show(fragment.getChildFragmentManager(), tag);
                    }
                } else if (view.getId() == fragment.rotateLeftIcon.getId()) {
                    // The three reset icons restore exactly the values at which
                    // SliderChangeHandler greys out and disables them: size 10, opacity 1 and
                    // rotation 0.
                    fragment.sizeSlider.setValue(10.0F);
                } else if (view.getId() == fragment.rotateRightIcon.getId()) {
                    fragment.opacitySlider.setValue(1.0F);
                } else if (view.getId() == fragment.rotateIcon.getId()) {
                    fragment.rotationSlider.setValue(0.0F);
                }
                // Runs after both dialog-opening clicks, including a circle click that only showed
                // the toast; the TouchListener is posted 500 ms later on a Handler for the current
                // thread's looper.
                if (view.getId() == R.id.color_card || view.getId() == ((CircleView) holder.circleView).getId()) {
                    Handler handler = new Handler();
                    TouchListener t = new TouchListener(fragment, 0);
                    handler.postDelayed(t, 500);
                }
                break;
            }
            case 1:
                ((AppPickerDialog) (((AppListAdapter) a1).picker)).selectApp((AppInfo) a2);
                break;
            case 2: {
                ConfirmDialog dialog3 = (ConfirmDialog) a1;
                Object tag = view.getTag();
                // A Boolean tag of true marks the shade already selected by an earlier click (set
                // in the loop below), so clicking it again commits selectedColor and closes the
                // dialog; a missing or false tag selects the shade instead.
                if (tag instanceof Boolean && ((Boolean) view.getTag()).booleanValue()) {
                    int selectedColor = dialog3.selectedColor;
                    dialog3.confirmColor(selectedColor);
                    dialog3.dismiss();
                } else {
                    ColorPanelView panel = (ColorPanelView) a2;
                    int i = panel.getColor();
                    dialog3.selectedColor = i;
                    ColorPresetAdapter adapter = dialog3.presetAdapter;
                    // Index -1 clears the highlight in the preset list, so only the chosen shade
                    // appears selected.
                    adapter.selectedIndex = -1;
                    adapter.notifyDataSetChanged();
                    int i3 = 0;
                    // Walks every shade cell; only the cell whose panel is the clicked view gets
                    // the check drawable, and image resource 0 clears the others.
                    while (i3 < dialog3.shadesLayout.getChildCount()) {
                        FrameLayout frameLayout = (FrameLayout) dialog3.shadesLayout.getChildAt(i3);
                        ColorPanelView colorPanelView = (ColorPanelView) frameLayout.findViewById(R.id.disableHome);
                        ImageView imageView = (ImageView) frameLayout.findViewById(R.id.dialog_button);
                        imageView.setImageResource(colorPanelView == view ? R.drawable.ic_panel_step : 0);
                        // Dark check mark on the selected light color or on a mostly transparent one
                        if (colorPanelView == view && ColorUtils.calculateLuminance(colorPanelView.getColor()) >= 0.65
                                || Color.alpha(colorPanelView.getColor()) <= 165) {
                            // Example: a white shade has luminance 1.0, which is at least 0.65, so
                            // its check is tinted opaque black; a pure red near 0.21 with alpha
                            // 255 keeps the untinted check. Because && binds before ||, the alpha
                            // test alone is enough to tint any cell.
                            imageView.setColorFilter(-16777216, PorterDuff.Mode.SRC_IN);
                        } else {
                            imageView.setColorFilter(null);
                        }
                        // Tagging only the clicked panel true is what lets the next click on it
                        // take the confirm branch above.
                        colorPanelView.setTag(Boolean.valueOf(colorPanelView == view));
                        i3++;
                    }
                }
                break;
            }
            default: {
                CrosshairAdapter crosshairAdapter = (CrosshairAdapter) a1;
                int id2 = view.getId();
                CrosshairViewHolder holder3 = (CrosshairViewHolder) a2;
                int id3 = holder3.editButton.getId();
                // The items list and clickListener are read once here; clickListener is an
                // AdLoader2 whose fragment field must hold the CrosshairListFragment.
                ArrayList list = crosshairAdapter.items;
                AdLoader2 loader = crosshairAdapter.clickListener;
                if (id2 == id3) {
                    // The row's absolute adapter position indexes items, so the holder must be
                    // bound; RecyclerView.NO_POSITION (-1) would make get throw.
                    CustomCrosshair crosshair2 = (CustomCrosshair) list.get(holder3.getAbsoluteAdapterPosition());
                    String settings_id = crosshair2.name;
                    if (loader != null) {
                        CrosshairListFragment fragment2 = (CrosshairListFragment) loader.fragment;
                        ActivityPresenter presenter = fragment2.presenter;
                        MainActivity activity2 = fragment2.activity;
                        String text = activity2.getString(R.string.material_timepicker_text_input_mode_description);
                        // The message view is optional; when it is present it gets the string
                        // resource before presenter.showDialog() runs.
                        TextView tv = (TextView) presenter.messageView;
                        if (tv != null) {
                            tv.setText(text);
                        }
                        fragment2.presenter.showDialog();
                        MainActivity activity3 = fragment2.activity;
                        Intent intent = new Intent(activity3, GenerateActivity.class);
                        intent.putExtra("settings_id", settings_id);
                        intent.putExtra("crosshairEditMode", true);
                        // GenerateActivity opens in edit mode for the crosshair named here; launch
                        // returns without waiting for a result, so hideDialog runs straight after
                        // it.
                        fragment2.resultLauncher.launch(intent);
                        fragment2.presenter.hideDialog();
                    }
                } else if (view.getId() == holder3.applyButton.getId() && loader != null) {
                    CustomCrosshair crosshair3 = (CustomCrosshair) list.get(holder3.getAbsoluteAdapterPosition());
                    CrosshairListFragment fragment3 = (CrosshairListFragment) loader.fragment;
                    boolean flag = BaseActivity.canDrawOverlays(fragment3.activity);
                    // Without overlay permission the crosshair is not applied; PermissionActivity
                    // is launched through the base activity's permission launcher instead, so the
                    // user has to tap apply again once permission is granted.
                    if (!flag) {
                        MainActivityCallbacks settings2 = fragment3.settings;
                        if (settings2 != null) {
                            BaseActivity activity4 = settings2.activity;
                            boolean flag2 = BaseActivity.canDrawOverlays(activity4);
                            if (!flag2) {
                                Intent intent2 = new Intent(activity4, PermissionActivity.class);
                                activity4.permissionLauncher.launch(intent2);
                            }
                        }
                    } else if (crosshair3 != null) {
                        MainActivity activity6 = fragment3.activity;
                        if (activity6 != null) {
                            boolean overlay = DefaultsProvider.isOverlayActive(activity6);
                            // The crosshair is applied unless the overlay is both flagged active
                            // and its service is running.
                            if (!overlay || !OverlayService.running) {
                                fragment3.activity.onCrosshairClicked(crosshair3);
                            }
                        }
                    }
                }
                break;
            }
        }
    }
}
