/*
 * Handles a row click for four kinds of target, chosen by mode: 0 for a BacklitColorAdapter, 1 for
 * a CrosshairColorAdapter, 2 for a CarouselLayoutManager, and any other value for a
 * ColorPresetHolder; the target is cast to match. Both adapter modes follow one path: move the
 * selection, refresh the old and new rows, parse the chosen color, pass it to the owning panel and
 * to its screen holder if there is one, and save the index. The carousel mode selects a position
 * and may scroll to it. The preset mode picks a color in a ConfirmDialog, and a second click on
 * the color already chosen confirms it and closes the dialog.
 */
package app.crosshair.settings;

import android.graphics.Color;
import android.view.View;

import app.callback.CallbackAdapter;
import app.callback.ColorPickerState;
import app.callback.CrosshairPanel;
import z3.ui.carouselview.ui.manager.CarouselLayoutManager;
import z3.ui.carouselview.ui.widget.CarouselView;
import picker.ColorPresetAdapter;
import picker.ColorPresetHolder;
import picker.ConfirmDialog;
import holder.CrosshairScreenHolder;

public final class OptionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    /**
     * Row index this listener was created for. It becomes the new selection or the scroll target.
     */
    public final int position;

    public OptionClickListener(int position, int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                BacklitColorAdapter backlitColorAdapter = (BacklitColorAdapter) this.target;
                int newPosition = this.position;
                int oldPosition = backlitColorAdapter.selectedPosition;
                backlitColorAdapter.selectedPosition = newPosition;
                // The old row loses its border and the new row gains it; with payload 1, each row
                // rebinds through the adapter's three-argument onBindViewHolder. Clicking the
                // selected row again refreshes that one row twice.
                backlitColorAdapter.notifyItemChanged(oldPosition, 1);
                backlitColorAdapter.notifyItemChanged(backlitColorAdapter.selectedPosition, 1);
                int parseColor = Color.parseColor(backlitColorAdapter.colors[backlitColorAdapter.selectedPosition]);
                ColorPickerState colorPickerState = (ColorPickerState) backlitColorAdapter.colorHolder.delegate;
                // The color is stored on the picker state even when there is no screen holder to
                // update right away.
                colorPickerState.backlitColor = parseColor;
                CrosshairScreenHolder screenHolder = colorPickerState.holder;
                if (screenHolder != null) {
                    screenHolder.updateColor(parseColor, 2);
                }
                // apply writes the preference asynchronously. The key matches the one
                // BacklitColorAdapter reads in its constructor.
                backlitColorAdapter.settings.editor.putInt("selectedBacklitColorPosition", backlitColorAdapter.selectedPosition).apply();
                return;
            }
            case 1: {
                CrosshairColorAdapter crosshairColorAdapter = (CrosshairColorAdapter) this.target;
                int newPosition = this.position;
                int oldPosition = crosshairColorAdapter.selectedPosition;
                crosshairColorAdapter.selectedPosition = newPosition;
                crosshairColorAdapter.notifyItemChanged(oldPosition, 1);
                crosshairColorAdapter.notifyItemChanged(crosshairColorAdapter.selectedPosition, 1);
                int parseColor = Color.parseColor(crosshairColorAdapter.colors[crosshairColorAdapter.selectedPosition]);
                CrosshairPanel crosshairPanel = (CrosshairPanel) crosshairColorAdapter.colorState.owner;
                crosshairPanel.selectedIndex = parseColor;
                CrosshairScreenHolder screenHolder = crosshairPanel.holder;
                if (screenHolder != null) {
                    screenHolder.updateColor(parseColor, 1);
                }
                // Saved under the key that CrosshairColorAdapter reads in its constructor, so a
                // new adapter starts from this choice.
                crosshairColorAdapter.settings.editor.putInt("selectedCrosshairColorPosition", crosshairColorAdapter.selectedPosition).apply();
                return;
            }
            case 2: {
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) this.target;
                CarouselView callbackAdapter = carouselLayoutManager.carouselView;
                // Without an attached carousel view the click does nothing, not even the
                // selection.
                if (callbackAdapter != null) {
                    int targetPosition = this.position;
                    carouselLayoutManager.selectPosition(targetPosition);
                    CarouselView carouselView = callbackAdapter;
                    // Scrolling is skipped when smooth scrolling is off, but the position has
                    // already been selected.
                    if (carouselView.smoothScrollEnabled) {
                        carouselView.smoothScrollToPosition(targetPosition);
                    }
                    return;
                }
                return;
            }
            default: {
                ColorPresetHolder presetHolder = (ColorPresetHolder) this.target;
                ColorPresetAdapter presetAdapter = presetHolder.adapter;
                int currentIndex = presetAdapter.selectedIndex;
                int clickedIndex = this.position;
                // The whole preset list is redrawn only when the selection actually changes.
                if (currentIndex != clickedIndex) {
                    presetAdapter.selectedIndex = clickedIndex;
                    presetAdapter.notifyDataSetChanged();
                }
                int clickedColor = presetAdapter.colors[clickedIndex];
                ConfirmDialog confirmDialog = (ConfirmDialog) presetAdapter.owner.target;
                int currentColor = confirmDialog.selectedColor;
                // For example, if the dialog already holds red and red is clicked, the color is
                // confirmed and the dialog closes. If blue is clicked instead, blue is only
                // stored, and it is previewed if live preview is on.
                if (currentColor == clickedColor) {
                    confirmDialog.confirmColor(currentColor);
                    confirmDialog.dismiss();
                    return;
                } else {
                    confirmDialog.selectedColor = clickedColor;
                    if (confirmDialog.livePreview) {
                        confirmDialog.previewColor(clickedColor);
                        return;
                    }
                    return;
                }
            }
        }
    }
}
