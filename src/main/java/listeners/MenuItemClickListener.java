package listeners;

import android.graphics.Color;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import format.ColorUtil;
import z3.activity.settings.floating.FloatingMiniCircleActivity;

/**
 * Takes the colour chosen for the mini circle, from the preset menu (its hex is the item's
 * condensed title) or from the colour picker, and shows and stores it.
 */
public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener, ColorPickerDialogListener {
    public final FloatingMiniCircleActivity activity;

    public MenuItemClickListener(FloatingMiniCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        applyColor(Color.parseColor(String.valueOf(item.getTitleCondensed())));
        return true;
    }

    @Override
    public final void onColorSelected(int dialogId, int color) {
        applyColor(color);
    }

    @Override
    public final void onDialogDismissed(int dialogId) {
    }

    public final void applyColor(int color) {
        activity.selectedColor = color;
        activity.settingsManager.editor.putInt("selected_circle_color", color).apply();
        activity.circleView.setSegmentColor(color);
        activity.colorButton.setText(ColorUtil.colorName(color, activity));
        activity.colorNameText.setText(ColorUtil.hexString(color));
        activity.colorCard.setCardBackgroundColor(color);
    }
}
