package app.crosshair2;

import app.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

import app.CrossHairSettings;
import app.clicks.SliderChangeHandler;
import app.handlers.ClickHandler;
import app.loader.AdLoader2;
import app.ui3.Dispatcher;
import callbacks.SelectionCallback;
import colorpicker.ColorRowHolder;
import colorpicker.GapPanel;
import colorpicker.GapSpinnerListener;
import z3.room.model.CustomCrosshair;
import z3.ui.ManualSelectSpinner;

/**
 * Binds a crosshair's outer-line settings to the outer lines page: on/off, the four lines,
 * length, thickness, gap, rotation, opacity, the rotation animation (start/stop, speed,
 * direction), one colour row and the outer-line outline page. TaskRunnable kind 23 sets the
 * views; bindImageStyle shows the crosshair in them.
 */
public final class ImageStyleControls {

    public final Context context;
    public final SelectionCallback owner;
    public final CustomCrosshair crosshair;
    // The rotation animation is for subscribers only.
    public final CrossHairSettings settings = CrossHairSettings.getInstance();

    // ── Views, set by the page's builder ─────────────────────────────────────
    public LayoutInflater inflater;
    public FrameLayout container;
    public FrameLayout pageContainer;
    // Outer lines on (image_button_one) or off (image_button_two)
    public MaterialButtonToggleGroup alignGroup;
    // Rotation animation start (image_button_three) or stop (image_button_four)
    public MaterialButtonToggleGroup colorGroup;
    // Rotation direction: anticlockwise (shape_option_first) or clockwise (shape_option_second)
    public RadioGroup shapeGroup;
    // Top, bottom, left and right line
    public MaterialCardView cardOne;
    public MaterialCardView cardTwo;
    public MaterialCardView cardThree;
    public MaterialCardView cardFour;
    // Length
    public Slider sizeSlider;
    public Slider opacitySlider;
    public Slider rotationSlider;
    // Gap
    public Slider spacingSlider;
    // Rotation animation speed
    public Slider cornerSlider;
    // Thickness
    public Slider strokeSlider;
    public TextView sizeLabel;
    public TextView opacityLabel;
    public TextView rotationLabel;
    public TextView spacingLabel;
    public TextView cornerLabel;
    // Thickness
    public TextView shapeLabel;
    public MaterialButton rotateStartView;
    public MaterialButton rotateStopView;

    // ── Listeners ─────────────────────────────────────────────────────────────
    public final ModeToggleListener alignListener = new ModeToggleListener(this, 0);
    public final ModeToggleListener colorListener = new ModeToggleListener(this, 1);
    public final OuterRotationDirectionListener shapeListener = new OuterRotationDirectionListener(this);
    public final SliderChangeHandler sliderListener = new SliderChangeHandler(this, 4);
    public final ClickHandler clickListener = new ClickHandler(this, 9);
    public ColorRowHolder colorRow = null;
    public GapPanel outlinePanel = null;

    public ImageStyleControls(Context context, SelectionCallback owner, CustomCrosshair crosshair) {
        this.context = context;
        this.owner = owner;
        this.crosshair = crosshair;
    }

    /**
     * Turns the line cards and sliders on or off with the outer lines; the rotation speed only
     * turns on for a subscriber.
     */
    public final void setOuterLinesEnabled(boolean enabled) {
        View[] inputs = {cardOne, cardTwo, cardThree, cardFour, sizeSlider, opacitySlider,
                rotationSlider, spacingSlider, strokeSlider};
        for (View input : inputs) {
            if (input != null) {
                input.setEnabled(enabled);
            }
        }
        // The rotation speed, like the rotation itself, is for subscribers only.
        if (cornerSlider != null) {
            cornerSlider.setEnabled(enabled && settings.isSubscribed());
        }
    }

    /**
     * Needs inflater, container, pageContainer and the two button groups; other views are skipped
     * when null. Without a crosshair the outer lines are off with length 10, thickness 0, gap 6,
     * no rotation, full opacity, speed 1, clockwise and black. Each call adds another colour
     * row and outline page.
     */
    public final void bindImageStyle() {
        boolean enabled = crosshair != null && crosshair.outerLinesEnabled;

        // Direction: LEFT_SIDE is the first option, anything else the second.
        if (shapeGroup != null) {
            shapeGroup.check(crosshair != null && "LEFT_SIDE".equals(crosshair.outerLinesRotationAniDirection)
                    ? R.id.shape_option_first : R.id.shape_option_second);
        }

        // Sliders, set before the rotation starts so it runs at the stored speed
        if (sizeSlider != null)
            sizeSlider.setValue(crosshair != null ? crosshair.outerLinesLength : 10f);
        if (strokeSlider != null)
            strokeSlider.setValue(crosshair != null ? crosshair.outerLineThickness : 0f);
        if (spacingSlider != null)
            spacingSlider.setValue(crosshair != null ? crosshair.outerLineGap : 6f);
        if (rotationSlider != null)
            rotationSlider.setValue(crosshair != null ? crosshair.outerLineRotation : 0f);
        if (opacitySlider != null)
            opacitySlider.setValue(crosshair != null ? crosshair.outerLineOpacity : 255f);
        if (cornerSlider != null)
            cornerSlider.setValue(crosshair != null ? crosshair.outerLinesRotationAniSpeed : 1f);

        // Line cards: click each card whose line is off
        if (crosshair != null && !crosshair.outerLineTopEnabled)    cardOne.performClick();
        if (crosshair != null && !crosshair.outerLineBottomEnabled) cardTwo.performClick();
        if (crosshair != null && !crosshair.outerLineLeftEnabled)   cardThree.performClick();
        if (crosshair != null && !crosshair.outerLineRightEnabled)  cardFour.performClick();

        // On/off: the listener enables or disables the rest of the page
        rotateStartView = colorGroup.findViewById(R.id.image_button_three);
        rotateStopView = colorGroup.findViewById(R.id.image_button_four);
        alignGroup.check(enabled ? R.id.image_button_one : R.id.image_button_two);
        colorGroup.check(crosshair != null && crosshair.isOuterLinesRotationAniEnabled
                ? R.id.image_button_three : R.id.image_button_four);

        // Colour picker
        colorRow = new ColorRowHolder(context, context.getString(R.string.outer_line_color), new AdLoader2(this));
        container.addView(colorRow.createView(inflater));

        // ── Outer-line outline panel ─────────────────────────────────────────────
        LineOutlineBinder outlineBinder = new LineOutlineBinder(this, 1);
        outlinePanel = new GapPanel(context, outlineBinder);
        outlinePanel.inflater = inflater;
        View page = inflater.inflate(R.layout.view_line_outline, null, false);
        Dispatcher typeDependents = new Dispatcher();
        typeDependents.primary = page.findViewById(R.id.outline_color_container);
        typeDependents.secondary = page.findViewById(R.id.outline_gap_slider);
        outlinePanel.container = page.findViewById(R.id.outline_color_container);
        outlinePanel.sideToggle = page.findViewById(R.id.outline_toggle);
        outlinePanel.sideSpinner = (ManualSelectSpinner) page.findViewById(R.id.outline_type_spinner);
        outlinePanel.gapOffsetSlider = page.findViewById(R.id.outline_gap_slider);
        outlinePanel.gapWidthSlider = page.findViewById(R.id.outline_width_slider);
        outlinePanel.gapCountSlider = page.findViewById(R.id.outline_opacity_slider);
        outlinePanel.gapWidthLabel = page.findViewById(R.id.outline_gap_label);
        outlinePanel.sideLabel = page.findViewById(R.id.outline_width_label);
        outlinePanel.gapLabel = page.findViewById(R.id.outline_opacity_label);
        ((TextView) page.findViewById(R.id.outline_title)).setText(R.string.outer_line_outline);
        outlinePanel.sideToggle.addOnButtonCheckedListener(outlinePanel.toggleListener);
        outlinePanel.gapOffsetSlider.addOnChangeListener(outlinePanel.sliderChangeListener);
        outlinePanel.gapWidthSlider.addOnChangeListener(outlinePanel.sliderChangeListener);
        outlinePanel.gapCountSlider.addOnChangeListener(outlinePanel.sliderChangeListener);
        outlinePanel.gapOffsetSlider.setEnabled(false);
        outlinePanel.sideSpinner.setAdapter(new ArrayAdapter<>(context, R.layout.spinner_colors,
                context.getResources().getStringArray(R.array.outline_types)));
        outlinePanel.sideSpinner.setOnItemSelectedListener(new GapSpinnerListener(1, outlinePanel, typeDependents));
        // Hands the outline settings to outlinePanel.bind once every view is set.
        outlineBinder.onReset();
        pageContainer.addView(page);
    }
}
