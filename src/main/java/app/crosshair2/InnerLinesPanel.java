/*
 * Fills the inner-line controls from a CustomCrosshair and then builds the inner-line outline
 * section. bindInnerLines sets the enable toggle, clicks the card of each disabled direction, and
 * sets the opacity slider and the clamped dimension sliders. It also appends a colour row to
 * container. It then inflates the outline layout, checks that each required child exists and wires
 * them into a GapPanel driven by a LineOutlineBinder in inner mode. Finally the binder loads the
 * stored outline values and the layout is added to pageContainer; inflater, container and
 * pageContainer must be assigned first.
 */
package app.crosshair2;

import app.R;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

import app.ui3.Dispatcher;

import app.clicks.SliderChangeHandler;
import app.callback.ToggleCheckListener;

import app.loader.AdLoader2;
import colorpicker.ColorRowHolder;
import colorpicker.GapPanel;
import colorpicker.GapSpinnerListener;

import app.handlers.ClickHandler;

import preview.InnerLinesPreviewCallback;

import z3.room.model.CustomCrosshair;
import z3.ui.ManualSelectSpinner;

public final class InnerLinesPanel {

    public final Context context;
    public final InnerLinesPreviewCallback owner;
    public final CustomCrosshair crosshair;
    public LayoutInflater inflater;
    public MaterialButtonToggleGroup innerLinesToggle;
    public FrameLayout pageContainer;
    public FrameLayout container;
    public MaterialCardView topLineCard;
    public MaterialCardView bottomLineCard;
    public MaterialCardView leftLineCard;
    public MaterialCardView rightLineCard;
    public Slider innerOpacitySlider;
    public TextView innerOpacityLabel;
    public Slider innerThicknessSlider;
    public TextView innerThicknessLabel;
    public Slider innerGapSlider;
    public TextView innerGapLabel;
    public Slider innerLengthSlider;
    public TextView innerLengthLabel;
    public final SliderChangeHandler sliderChangeListener = new SliderChangeHandler(this,3);
    public ColorRowHolder colorPicker = null;
    /**
     * Created anew by bindInnerLines. LineOutlineBinder.onReset binds into it only when it is
     * non-null.
     */
    public GapPanel innerOutlinePanel = null;
    public final ToggleCheckListener colorChangeListener = new ToggleCheckListener(this,2);
    public InnerLinesPanel(Context context, InnerLinesPreviewCallback owner, CustomCrosshair crosshair) {
        this.context = context;
        this.owner = owner;
        this.crosshair = crosshair;
    }

    public final ClickHandler clickListener = new ClickHandler(this,8);
    public final void bindInnerLines() {

        // Toggle: true → Enabled, false → Disabled
        if (innerLinesToggle != null) {
            // A null crosshair selects the enabled option, because only a present crosshair with
            // the flag false picks the disabled one.
            innerLinesToggle.check(
                    (crosshair != null && !crosshair.innerLinesEnabled)
                            ? R.id.innerLinesOptionDisabled : R.id.innerLinesOptionEnabled);
        }
        // Per-direction cards — click each card whose direction is disabled
        if (crosshair != null && !crosshair.innerLineTopEnabled)    topLineCard.performClick();
        // Together with the top card's check just above, only disabled directions are clicked, and
        // with a null crosshair no card is. performClick runs each card's click listener as if it
        // were tapped. The cards are used without a null check.
        if (crosshair != null && !crosshair.innerLineBottomEnabled) bottomLineCard.performClick();
        if (crosshair != null && !crosshair.innerLineLeftEnabled)   leftLineCard.performClick();
        if (crosshair != null && !crosshair.innerLineRightEnabled)  rightLineCard.performClick();
        // Opacity slider
        if (innerOpacitySlider != null)
            innerOpacitySlider.setValue(crosshair != null ? crosshair.innerLineOpacity : 255f);

        // Colour picker
        colorPicker = new ColorRowHolder(context, context.getString(R.string.inner_line_color), new AdLoader2(this));
        // Both container and inflater are used unchecked here. The colour row gets an AdLoader2
        // for this panel as its listener.
        container.addView(colorPicker.createView(inflater));

        // Dimension sliders — stored values are clamped to each slider's range
        if (crosshair != null) {
            // Each stored value is pinned to the slider's own bounds. For a slider from 0 to 20, a
            // stored length of 25 becomes 20, -3 becomes 0 and 7 stays 7. A value equal to a bound
            // takes the bound branch and gets the same number.
            if (innerLengthSlider != null){
                if(crosshair.innerLineLength >= innerLengthSlider.getValueTo()){
                    innerLengthSlider.setValue(innerLengthSlider.getValueTo());
                }else if(crosshair.innerLineLength <= innerLengthSlider.getValueFrom()){
                    innerLengthSlider.setValue(innerLengthSlider.getValueFrom());
                }else{
                    innerLengthSlider.setValue(crosshair.innerLineLength);
                }
            }
            if (innerThicknessSlider!=null){
                if(crosshair.innerLineThickness >= innerThicknessSlider.getValueTo()){
                    innerThicknessSlider.setValue(innerThicknessSlider.getValueTo());
                }else if(crosshair.innerLineThickness <= innerThicknessSlider.getValueFrom()){
                    innerThicknessSlider.setValue(innerThicknessSlider.getValueFrom());
                }else{
                    innerThicknessSlider.setValue(crosshair.innerLineThickness);
                }
            }
            if (innerGapSlider != null){
                if(crosshair.innerLineGap >= innerGapSlider.getValueTo()){
                    innerGapSlider.setValue(innerGapSlider.getValueTo());
                }else if(crosshair.innerLineGap <= innerGapSlider.getValueFrom()){
                    innerGapSlider.setValue(innerGapSlider.getValueFrom());
                }else{
                    innerGapSlider.setValue(crosshair.innerLineGap);
                }
            }
        } else {
            // Without a crosshair the sliders take 10, 0 and 6 as they are, without the clamping
            // used above.
            if (innerLengthSlider != null) {
                innerLengthSlider.setValue(10);
            }
            if (innerThicknessSlider != null) {
                innerThicknessSlider.setValue(0);
            }
            if (innerGapSlider != null) {
                innerGapSlider.setValue(6);
            }
        }


        // ── Inner-line outline panel ─────────────────────────────────────────────

        LineOutlineBinder outlineBinder = new LineOutlineBinder(this,0);
        // The panel is assigned before onReset runs at the end, because onReset binds into
        // innerOutlinePanel only when this field is non-null.
        innerOutlinePanel = new GapPanel(context, outlineBinder);
        innerOutlinePanel.inflater = inflater;
        // Inflated without a parent. The root is attached to pageContainer only after every child
        // has been found.
        View view = inflater.inflate(R.layout.view_line_outline, null, false);

        // Look up every required child; a missing one is reported by its resource name
        int missingId;
        // missingId is set before each lookup, so a break leaves it holding the id of the first
        // child not found. The success path returns from inside the block, so the throw after it
        // runs only after a break.
        lookup: {
            missingId = R.id.outline_title;
            // The title and the two buttons checked further down only have to exist; they are not
            // kept.
            if ((TextView) ViewBindings.findChildViewById(view, R.id.outline_title) == null) break lookup;
            missingId = R.id.outline_color_container;
            FrameLayout gapContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.outline_color_container);
            if (gapContainer == null) break lookup;
            missingId = R.id.outline_gap_slider;
            Slider gapSlider = (Slider) ViewBindings.findChildViewById(view, R.id.outline_gap_slider);
            if (gapSlider == null) break lookup;
            missingId = R.id.outline_gap_label;
            TextView gapLabel = (TextView) ViewBindings.findChildViewById(view, R.id.outline_gap_label);
            if (gapLabel == null) break lookup;
            missingId = R.id.iv_disable;
            if ((MaterialButton) ViewBindings.findChildViewById(view, R.id.iv_disable) == null) break lookup;
            missingId = R.id.iv_enable;
            if ((MaterialButton) ViewBindings.findChildViewById(view, R.id.iv_enable) == null) break lookup;
            missingId = R.id.outline_width_slider;
            // Names and ids cross here. opacitySlider holds outline_width_slider and becomes
            // gapWidthSlider, while widthSlider below holds outline_opacity_slider and becomes
            // gapCountSlider. LineOutlineBinder.onReset fills gapWidth from the stored outline
            // width and gapCount from the stored opacity.
            Slider opacitySlider = (Slider) ViewBindings.findChildViewById(view, R.id.outline_width_slider);
            if (opacitySlider == null) break lookup;
            missingId = R.id.outline_width_label;
            TextView opacityLabel = (TextView) ViewBindings.findChildViewById(view, R.id.outline_width_label);
            if (opacityLabel == null) break lookup;
            missingId = R.id.outline_toggle;
            MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) ViewBindings.findChildViewById(view, R.id.outline_toggle);
            if (toggleGroup == null) break lookup;
            missingId = R.id.outline_type_spinner;
            ManualSelectSpinner typeSpinner = (ManualSelectSpinner) ViewBindings.findChildViewById(view, R.id.outline_type_spinner);
            if (typeSpinner == null) break lookup;
            missingId = R.id.outline_opacity_slider;
            Slider widthSlider = (Slider) ViewBindings.findChildViewById(view, R.id.outline_opacity_slider);
            if (widthSlider == null) break lookup;
            missingId = R.id.outline_opacity_label;
            TextView widthLabel = (TextView) ViewBindings.findChildViewById(view, R.id.outline_opacity_label);
            if (widthLabel == null) break lookup;

            // The layout's root must be a NestedScrollView, or this cast throws
            // ClassCastException.
            NestedScrollView root = (NestedScrollView) view;
            // Pairs the colour container with the gap slider for the GapSpinnerListener set on the
            // spinner below.
            Dispatcher typeDependents = new Dispatcher();
            typeDependents.primary = gapContainer;
            typeDependents.secondary = gapSlider;
            innerOutlinePanel.gapWidthSlider = opacitySlider;
            innerOutlinePanel.gapOffsetSlider = gapSlider;
            innerOutlinePanel.sideToggle = toggleGroup;
            innerOutlinePanel.gapCountSlider = widthSlider;
            innerOutlinePanel.sideSpinner = typeSpinner;
            innerOutlinePanel.sideLabel = opacityLabel;
            innerOutlinePanel.gapWidthLabel = gapLabel;
            innerOutlinePanel.gapLabel = widthLabel;
            innerOutlinePanel.container = gapContainer;
            // One slider listener, owned by the GapPanel, serves all three outline sliders.
            toggleGroup.addOnButtonCheckedListener(innerOutlinePanel.toggleListener);
            SliderChangeHandler outlineSliderListener = innerOutlinePanel.sliderChangeListener;
            innerOutlinePanel.gapOffsetSlider.addOnChangeListener(outlineSliderListener);
            innerOutlinePanel.gapWidthSlider.addOnChangeListener(outlineSliderListener);
            innerOutlinePanel.gapCountSlider.addOnChangeListener(outlineSliderListener);
            // The gap slider starts disabled before the stored values are bound.
            innerOutlinePanel.gapOffsetSlider.setEnabled(false);
            String[] outlineTypes = context.getResources().getStringArray(R.array.outline_types);
            // The outline type names come from the string array outline_types, one spinner row
            // each.
            innerOutlinePanel.sideSpinner.setAdapter(new ArrayAdapter<>(context, R.layout.spinner_colors, outlineTypes));
            innerOutlinePanel.sideSpinner.setOnItemSelectedListener(new GapSpinnerListener(1, innerOutlinePanel, typeDependents));
            // Runs after all the wiring, so GapPanel.bind sees every view and listener already
            // attached. It reads the crosshair's inner outline fields into a GapSettings.
            outlineBinder.onReset();
            pageContainer.addView(root);
            return;
        }
        // getResourceName gives the full package:type/entry name of the first missing child.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
