/*
 * Reacts to MaterialButtonToggleGroup check changes, with type choosing the owner: 0
 * CrosshairPanel, 1 DotPanel, 2 InnerLinesPanel, 3 RingStyleControls, any other value GapPanel.
 * Type 0 switches and saves the colour palette shape. The other four are on/off groups. A checked
 * button gets the dark background, and the feature counts as enabled only when the checked id is
 * that panel's on button. That flag enables or disables the panel's controls, colour row and
 * preview. An uncheck event only clears its own button's background, so state follows whichever
 * button becomes checked.
 */
package app.callback;

import app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import z3.fragment.GenerateActivity;
import colorpicker.ColorRowHolder;
import colorpicker.GapPanel;
import app.crosshair2.DotPanel;
import app.crosshair2.InnerLinesPanel;
import app.crosshair2.RingStyleControls;
import preview.DotPreviewCallback;
import preview.InnerLinesPreviewCallback;
import preview.RingPreviewCallback;

public final class ToggleCheckListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {

    public final int type;
    public final Object owner;

    public ToggleCheckListener(final Object owner, final int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        switch (this.type) {
            case 0: {
                this.onButtonChecked((CrosshairPanel) this.owner, group, checkedId, isChecked);
                break;
            }
            case 1: {
                this.onButtonChecked((DotPanel) this.owner, group, checkedId, isChecked);
                break;
            }
            case 2: {
                this.onButtonChecked((InnerLinesPanel) this.owner, group, checkedId, isChecked);
                break;
            }
            case 3: {
                this.onButtonChecked((RingStyleControls) this.owner, group, checkedId, isChecked);
                break;
            }
            default: {
                this.onButtonChecked((GapPanel) this.owner, group, checkedId, isChecked);
                break;
            }
        }
    }

    /**
     * Reads the group's current checked id instead of checkedId and isChecked, so check and
     * uncheck events both reapply the present selection. With nothing checked the id is View.NO_ID
     * and neither branch runs.
     */
    private void onButtonChecked(final CrosshairPanel panel, final MaterialButtonToggleGroup group, final int checkedId, final boolean isChecked) {
        if (group.getCheckedButtonId() == panel.primaryButton.getId()) {
            // Only the primary shape hands the panel bitmap to the adapter; shape 22 keeps
            // whatever bitmap the adapter already had.
            panel.adapter.crosshairBitmap = panel.bitmap;
            panel.adapter.shapeType = 21;
            // The shape affects every item, so the whole list is redrawn.
            panel.adapter.notifyDataSetChanged();
            panel.preferences.editor.putInt("colorPaletteType", 21).apply();
        } else if (group.getCheckedButtonId() == panel.secondaryButton.getId()) {
            panel.adapter.shapeType = 22;
            panel.adapter.notifyDataSetChanged();
            panel.preferences.editor.putInt("colorPaletteType", 22).apply();
        }
    }

    private void onButtonChecked(final DotPanel panel, final MaterialButtonToggleGroup group, final int checkedId, final boolean isChecked) {
        // This is the button whose state changed; only its own background is touched.
        final MaterialButton button = group.findViewById(checkedId);
        boolean enabled = false;
        if (isChecked) {
            button.setBackgroundColor(panel.context.getColor(R.color.button_material_dark));
            // Any other checked id, such as the group's other button, leaves enabled false and
            // disables the dot controls.
            if (checkedId == R.id.dotYes) {
                enabled = true;
            }

            panel.dotTypeSpinner.setEnabled(enabled);
            panel.dotSizeSlider.setEnabled(enabled);
            panel.dotLineWidthSlider.setEnabled(enabled);
            panel.dotOpacitySlider.setEnabled(enabled);
            DotPreviewCallback callback = panel.owner;
            // The preview path casts the callback to GenerateActivity, so a non-null owner must be
            // of that class.
            if (callback != null) {
                ((GenerateActivity) callback).previewView.setEnableCenterDot(enabled);
            }

            ColorRowHolder colorPicker = panel.colorPicker;
            if (colorPicker != null) {
                colorPicker.setEnabledState(enabled);
            }
        } else {
            // Colour 0 is fully transparent, which clears the highlight set when the button was
            // checked.
            button.setBackgroundColor(0);
        }
    }

    private void onButtonChecked(final InnerLinesPanel panel, final MaterialButtonToggleGroup group, final int checkedId, final boolean isChecked) {
        final MaterialButton button = group.findViewById(checkedId);
        boolean enabled = false;
        if (isChecked) {
            button.setBackgroundColor(panel.context.getColor(R.color.button_material_dark));
            // Only this id turns inner lines on; the preview is updated before the four line cards
            // and four sliders.
            if (checkedId == R.id.innerLinesOptionEnabled) {
                enabled = true;
            }

            InnerLinesPreviewCallback callback = panel.owner;
            if (callback != null) {
                ((GenerateActivity) callback).previewView.setEnableInnerLines(enabled);
            }

            panel.bottomLineCard.setEnabled(enabled);
            panel.leftLineCard.setEnabled(enabled);
            panel.topLineCard.setEnabled(enabled);
            panel.rightLineCard.setEnabled(enabled);
            panel.innerGapSlider.setEnabled(enabled);
            panel.innerThicknessSlider.setEnabled(enabled);
            panel.innerLengthSlider.setEnabled(enabled);
            panel.innerOpacitySlider.setEnabled(enabled);
            ColorRowHolder colorPicker = panel.colorPicker;
            if (colorPicker != null) {
                colorPicker.setEnabledState(enabled);
            }
        } else {
            button.setBackgroundColor(0);
        }
    }

    private void onButtonChecked(final RingStyleControls controls, final MaterialButtonToggleGroup group, final int checkedId, final boolean isChecked) {
        MaterialButton button = (MaterialButton) group.findViewById(checkedId);
        boolean enabled = false;
        if (isChecked) {
            button.setBackgroundColor(controls.context.getColor(R.color.button_material_dark));
            // Only ringYes enables the ring; any other checked id disables its sliders, spinner
            // and colour row.
            if (checkedId == R.id.ringYes) {
                enabled = true;
            }

            RingPreviewCallback callback = controls.owner;
            if (callback != null) {
                ((GenerateActivity) callback).previewView.setEnableRing(enabled);
            }

            controls.sizeSlider.setEnabled(enabled);
            controls.lineWidthSlider.setEnabled(enabled);
            controls.opacitySlider.setEnabled(enabled);
            controls.spinner.setEnabled(enabled);
            ColorRowHolder colorPicker = controls.colorPicker;
            if (colorPicker != null) {
                colorPicker.setEnabledState(enabled);
            }
        } else {
            button.setBackgroundColor(0);
        }
    }

    /**
     * Same on/off pattern, but the flag also goes to panel.callback before the side spinner and
     * gap sliders are toggled.
     */
    private void onButtonChecked(final GapPanel panel, final MaterialButtonToggleGroup group, final int checkedId, final boolean isChecked) {
        final MaterialButton button = group.findViewById(checkedId);
        boolean enabled = false;
        if (isChecked) {
            button.setBackgroundColor(panel.context.getColor(R.color.button_material_dark));
            // Only iv_enable counts as on.
            if (checkedId == R.id.iv_enable) {
                enabled = true;
            }

            panel.callback.setBooleanValueE(enabled);
            panel.sideSpinner.setEnabled(enabled);
            panel.gapWidthSlider.setEnabled(enabled);
            panel.gapOffsetSlider.setEnabled(enabled);
            panel.gapCountSlider.setEnabled(enabled);
            ColorRowHolder colorRow = panel.colorRow;
            if (colorRow != null) {
                colorRow.setEnabledState(enabled);
            }
        } else {
            button.setBackgroundColor(0);
        }
    }
}
