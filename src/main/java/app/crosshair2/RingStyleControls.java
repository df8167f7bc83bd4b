package app.crosshair2;

import app.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.slider.Slider;

import app.callback.ToggleCheckListener;
import app.clicks.SliderChangeHandler;
import colorpicker.ColorRowHolder;
import preview.RingPreviewCallback;
import toolbar.ToolbarHolder;
import z3.room.model.CustomCrosshair;
import z3.ui.ManualSelectSpinner;

/**
 * Binds a crosshair's ring settings to the ring page: on/off, position, radius, thickness,
 * opacity and one colour row. TaskRunnable kind 23 sets the views; bindRingStyle shows the
 * crosshair in them.
 */
public final class RingStyleControls {

    public final Context context;
    public final RingPreviewCallback owner;
    public final CustomCrosshair crosshair;

    // ── Views, set by the page's builder ─────────────────────────────────────
    public LayoutInflater inflater;
    public FrameLayout container;
    public MaterialButtonToggleGroup toggleGroup;
    // Ring radius
    public Slider sizeSlider;
    // Ring thickness
    public Slider lineWidthSlider;
    public Slider opacitySlider;
    // Position of the ring: above or below the lines
    public ManualSelectSpinner spinner;
    public TextView sizeLabel;
    public TextView lineWidthLabel;
    public TextView opacityLabel;

    // ── Listeners ─────────────────────────────────────────────────────────────
    public final SliderChangeHandler sliderChangeListener = new SliderChangeHandler(this, 5);
    public final ToggleCheckListener colorChangeListener = new ToggleCheckListener(this, 3);
    public ColorRowHolder colorPicker = null;

    public RingStyleControls(Context context, RingPreviewCallback owner, CustomCrosshair crosshair) {
        this.context = context;
        this.owner = owner;
        this.crosshair = crosshair;
    }

    /**
     * Needs inflater and container; other views are skipped when null. Without a crosshair the
     * ring is off, above the lines, radius 20, thickness 2, opaque and black. Each call adds
     * another colour row to container.
     */
    public final void bindRingStyle() {

        // Toggle: true → Yes, false → No
        if (toggleGroup != null) {
            toggleGroup.check(
                    (crosshair != null && crosshair.ringEnabled) ? R.id.ringYes : R.id.ringNo);
        }

        // Position 0 is ABOVE and 1 BELOW, as the spinner's listener reads them.
        if (spinner != null) {
            spinner.setSelection(crosshair != null && "BELOW".equals(crosshair.ringType) ? 1 : 0);
        }

        if (sizeSlider != null)
            sizeSlider.setValue(crosshair != null ? crosshair.ringRadius : 20f);
        if (lineWidthSlider != null)
            lineWidthSlider.setValue(crosshair != null ? crosshair.ringThickness : 2f);
        if (opacitySlider != null)
            opacitySlider.setValue(crosshair != null ? crosshair.ringOpacity : 255f);

        // Colour picker
        colorPicker = new ColorRowHolder(context, context.getString(R.string.ring_color), new ToolbarHolder(this));
        container.addView(colorPicker.createView(inflater));
    }
}
