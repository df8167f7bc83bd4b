/*
 * Holds the widgets for the crosshair's centre dot and fills them from a CustomCrosshair. The
 * widget fields and inflater are assigned from outside. bindDotSettings then sets the on/off
 * toggle, the shape spinner and three sliders, and adds a newly built colour row. When crosshair
 * is null, each control gets a fixed default instead, such as off for the toggle and 255 for
 * opacity.
 */
package app.crosshair2;

import app.R;

import app.callback.ToggleCheckListener;
import app.clicks.SliderChangeHandler;
import app.core2.ListenerAdapter;
import app.crosshair.view.DotType;
import app.crosshair.view.DotTypeItem;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.slider.Slider;

import colorpicker.ColorRowHolder;

import java.util.ArrayList;

import preview.DotPreviewCallback;
import z3.room.model.CustomCrosshair;
import z3.ui.ManualSelectSpinner;

public final class DotPanel {

    public final Context          context;
    public final DotPreviewCallback owner;
    public final CustomCrosshair  crosshair;

    // ── Sub-views ─────────────────────────────────────────────────────────────
    public final ArrayList<DotTypeItem> entries = new ArrayList<>();
    public FrameLayout              container;
    public LayoutInflater           inflater;
    public Slider                  dotSizeSlider;
    public MaterialButtonToggleGroup dotToggleGroup;
    public Slider                  dotOpacitySlider;
    public Slider                  dotLineWidthSlider;
    public ManualSelectSpinner     dotTypeSpinner;
    public TextView                dotOpacityLabel;
    public TextView                dotLineWidthLabel;
    public TextView                dotSizeLabel;
    /**
     * Shape last resolved by bindDotSettings. It stays null until then, or while dotTypeSpinner is
     * null.
     */
    public DotType                 dotShape;

    // ── Listeners ─────────────────────────────────────────────────────────────
    public final SliderChangeHandler sliderChangeListener = new SliderChangeHandler(this,2);
    /**
     * Null until bindDotSettings, which replaces it with a new ColorRowHolder on each call.
     */
    public       ColorRowHolder      colorPicker          = null;
    public final ToggleCheckListener colorChangeListener  = new ToggleCheckListener(this,1);

    public DotPanel(
            Context context,
            DotPreviewCallback owner,
            CustomCrosshair crosshair) {
        this.context   = context;
        this.owner     = owner;
        this.crosshair = crosshair;
    }

    // ── Spinner helpers ──────────────────────────────────────────────────────

    // Position of the entry for the given type, or 0 when it is not listed
    public final int indexOfDotType(DotType type) {
        for (int idx = 0; idx < entries.size(); idx++) {
            // Entries are compared by identity, so the first entry holding the same DotType wins
            // and later duplicates are never reached.
            if (entries.get(idx).dotType == type) return idx;
        }
        return 0;
    }

    // ── Bind all controls to crosshair data ──────────────────────────────────
    public final void bindDotSettings() {

        // Dot toggle: true → Yes, false → No
        if (dotToggleGroup != null) {
            dotToggleGroup.check(
                    (crosshair != null && crosshair.dotEnabled)
                            ? R.id.dotYes : R.id.dotNo);
        }

        // Spinner — disabled when dot is off
        if (dotTypeSpinner != null) {
            dotTypeSpinner.setEnabled(crosshair != null && crosshair.dotEnabled);
            // fromName turns the stored name into a DotType, and a null crosshair falls back to
            // the name SQUARE_FILLED. The result is kept in dotShape before the lookup below uses
            // it.
            dotShape = DotTypeItem.fromName(
                    crosshair != null ? crosshair.dotType : "SQUARE_FILLED");
            dotTypeSpinner.setSelection(indexOfDotType(dotShape));
        }

        // Dot sliders
        if (dotSizeSlider != null)
            dotSizeSlider.setValue(crosshair != null ? crosshair.dotSize : 0.0f);
        // Without a crosshair, size falls back to 0, line width to 2 and, below, opacity to 255.
        if (dotLineWidthSlider != null)
            dotLineWidthSlider.setValue(crosshair != null ? crosshair.dotLineWidth : 2.0f);
        if (dotOpacitySlider != null)
            dotOpacitySlider.setValue(crosshair != null ? crosshair.dotOpacity : 255f);

        // Colour picker
        colorPicker = new ColorRowHolder(context, context.getString(R.string.dot_color), new ListenerAdapter(this));
        // container and inflater are used without checks, so both must be set before this runs.
        // Each call appends another colour row view.
        container.addView(colorPicker.createView(inflater));
    }
}
