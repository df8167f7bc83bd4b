/*
 * Routes changes from Material sliders on several crosshair-editing screens to the object named by
 * target, with kind choosing that object's type. onValueChange forwards each change to
 * applySliderValue, where the slider's view id picks one property. The value then updates a
 * preview or model, usually after truncation to int, and a label echoes it. Kinds 0 and 1 also
 * save the value to a preferences editor on every change, kinds 2 to 5 feed a GenerateActivity
 * preview, kind 6 rebuilds an RGB color from three sliders, and any other kind drives outline
 * settings through a GapPanel's callback.
 */
package app.clicks;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import app.R;
import com.google.android.material.slider.Slider;

import colorpicker.ColorRowHolder;
import colorpicker.GapPanel;
import colorpicker.PickerCallback;
import format.ColorUtil;
import preview.DotPreviewCallback;
import preview.InnerLinesPreviewCallback;
import app.crosshair2.DotPanel;
import app.crosshair2.ImageStyleControls;
import app.crosshair2.InnerLinesPanel;
import app.crosshair2.RingStyleControls;
import app.crosshair.view.CrosshairView;
import app.transition.TransitionHelper;

import app.CrossHairSettings;
import z3.activity.settings.floating.FloatingMiniCircleActivity;
import z3.fragment.GenerateActivity;
import z3.fragment.generator.utils.SegmentedCircleView;

/**
 * Like ClickHandler2, one class serves many screens; each listener instance is tied to a single
 * target and kind.
 */
public final class SliderChangeHandler implements Slider.OnChangeListener {
    /**
     * 0 crosshair fragment, 1 floating mini circle, 2 dot panel, 3 inner lines, 4 outer line image
     * style, 5 ring, 6 color row; any other value is treated as a GapPanel.
     */
    public final int kind;
    public final Object target;

    /**
     * Takes target before kind, the reverse of ClickHandler2's constructor order.
     */
    public SliderChangeHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        // Every kind, including those outside 0..6 that fall past the switch, forwards the same
        // arguments to applySliderValue, so all per-kind logic lives there.
        switch (kind) {
            case 0: {
                Slider changed = (Slider) slider;
                applySliderValue(changed, value, fromUser);
                return;
            } case 1: {
                Slider changed = (Slider) slider;
                applySliderValue(changed, value, fromUser);
                return;
            } case 2: {
                Slider changed = (Slider) slider;
                applySliderValue(changed, value, fromUser);
                return;
            } case 3: {
                Slider changed = (Slider) slider;
                applySliderValue(changed, value, fromUser);
                return;
            } case 4: {
                Slider changed = (Slider) slider;
                applySliderValue(changed, value, fromUser);
                return;
            } case 5: {
                Slider changed = (Slider) slider;
                applySliderValue(changed, value, fromUser);
                return;
            } case 6: {
                Slider changed = (Slider) slider;
                applySliderValue(changed, value, fromUser);
                return;
            }
        }
        Slider changed = (Slider) slider;
        applySliderValue(changed, value, fromUser);
    }

    public final void applySliderValue(Slider slider, float value, boolean fromUser) {
        switch (kind) {
            // The default case is listed first but still handles only kinds outside 0..6, and it
            // expects target to be a GapPanel.
            default: {
                int id = slider.getId();
                GapPanel panel = (GapPanel) target;
                // Width goes to the callback and the label as the raw float, so 2.5 is shown as
                // 2.5.
                if (id == R.id.outline_width_slider) {
                    TransitionHelper helper4 = panel.callback;
                    helper4.setFloatValueB(value);
                    TextView sideLabel = panel.sideLabel;
                    sideLabel.setText(String.valueOf(value));
                } else if (slider.getId() == R.id.outline_gap_slider) {
                    TextView gapWidthLabel = panel.gapWidthLabel;
                    // Gap is truncated once, and that same int is both shown and passed to
                    // setFloatValueA, widened back to float; 3.7 becomes 3 in both places.
                    int intValue2 = (int) value;
                    gapWidthLabel.setText(String.valueOf(intValue2));
                    TransitionHelper helper3 = panel.callback;
                    helper3.setFloatValueA(intValue2);
                } else if (slider.getId() == R.id.outline_opacity_slider) {
                    TransitionHelper helper = panel.callback;
                    int intValue = (int) value;
                    helper.setIntValueB(intValue);
                    TextView gapLabel = panel.gapLabel;
                    gapLabel.setText(String.valueOf(intValue));
                }
                return;
            } case 0: {
                int id = slider.getId();
                CrosshairFragment fragment = (CrosshairFragment) target;
                if (id == R.id.size_slider) {
                    // Size is truncated toward zero, so 10.9 becomes 10, then stored on the
                    // fragment and applied through setCrosshairSize.
                    int sliderValue = (int) value;
                    fragment.size = sliderValue;
                    TextView sizeLabel = fragment.sizeLabel;
                    sizeLabel.setText(String.valueOf(sliderValue));
                    fragment.setCrosshairSize(fragment.size);
                    ImageView rotateLeftIcon = fragment.rotateLeftIcon;
                    // The size reset icon is grey and disabled exactly at size 10, the value
                    // ClickHandler2 resets to, and white and enabled at any other size.
                    int color = -7829368;
                    if (fragment.size != 10) {
                        color = -1;
                    }
                    rotateLeftIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                    ImageView rotateLeftIcon1 = fragment.rotateLeftIcon;
                    boolean b = fragment.size != 10 ? true : false;
                    rotateLeftIcon1.setEnabled(b);
                } else if (slider.getId() == R.id.opacity_slider) {
                    // The fragment keeps the unrounded value; only the label below is rounded and
                    // clamped, while the view alpha and the saved crossHairOpacity use the raw
                    // float.
                    fragment.opacity = value;
                    // Shown with two decimals, kept within 0.01..1
                    int rounded = Math.round(value * 100);
                    // Example: 0.456 gives round(45.6) = 46, shown as 0.46; 0.003 gives 0, which
                    // the max raises to 0.01.
                    float twoDecimals = rounded / 100.0F;
                    float clamped = Math.min(1.0F, twoDecimals);
                    clamped = Math.max(0.01F, clamped);
                    TextView opacityLabel = fragment.opacityLabel;
                    opacityLabel.setText(String.valueOf(clamped));
                    fragment.crosshairView.setAlpha(fragment.opacity);
                    CrossHairSettings settings = fragment.settings;
                    String key = "crossHairOpacity";
                    float opacity = fragment.opacity;
                    // Saved on every change event, so a drag writes each intermediate opacity.
                    settings.editor.putFloat(key, opacity).apply();
                    ImageView rotateRightIcon = fragment.rotateRightIcon;
                    int color = -7829368;
                    // The test uses the raw value, so 0.999 is labelled 1.0 yet leaves the reset
                    // icon white and enabled; only exactly 1.0 greys it out.
                    if (value != 1.0F) {
                        color = -1;
                    }
                    rotateRightIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                    ImageView rotateRightIcon1 = fragment.rotateRightIcon;
                    boolean enabled = value != 1.0F ? true : false;
                    rotateRightIcon1.setEnabled(enabled);
                } else if (slider.getId() == R.id.rotation_slider) {
                    // Truncation maps both 0.9 and -0.9 to 0, which disables the rotation reset
                    // icon below.
                    int rotation = (int) value;
                    fragment.rotation = rotation;
                    TextView rotationLabel1 = fragment.rotationLabel;
                    rotationLabel1.setText(String.valueOf(rotation));
                    // The rotation is applied to the crosshair view and saved as crossHairRotation
                    // before the icon state is updated.
                    fragment.crosshairView.setRotation(fragment.rotation);
                    CrossHairSettings settings1 = fragment.settings;
                    int savedRotation = fragment.rotation;
                    settings1.editor.putInt("crossHairRotation", savedRotation).apply();
                    ImageView rotateIcon = fragment.rotateIcon;
                    int color = -7829368;
                    if (fragment.rotation != 0) {
                        color = -1;
                    }
                    rotateIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                    ImageView rotateIcon1 = fragment.rotateIcon;
                    boolean enabled = fragment.rotation != 0 ? true : false;
                    rotateIcon1.setEnabled(enabled);
                }
                return;
            } case 1: {
                int id = slider.getId();
                FloatingMiniCircleActivity activity = (FloatingMiniCircleActivity) target;
                // Each slider sets one SegmentedCircleView property and saves it at once under its
                // own key; opacity, radius and line count are cast to int first, so the view and
                // the saved value see the same truncated number.
                if (id == R.id.opacity) {
                    SegmentedCircleView circleView5 = activity.circleView;
                    int opacity = (int) value;
                    circleView5.setSegmentLineOpacity(opacity);
                    activity.settingsManager.editor.putInt("segmented_circle_opacity", opacity).apply();
                } else if (slider.getId() == R.id.radius) {
                    SegmentedCircleView circleView4 = activity.circleView;
                    int radius = (int) value;
                    circleView4.setCircleRadius(radius);
                    activity.settingsManager.editor.putInt("segmented_circle_radius", radius).apply();
                } else if (slider.getId() == R.id.width) {
                    SegmentedCircleView circleView3 = activity.circleView;
                    float width = value;
                    circleView3.setSegmentLineWidth(width);
                    // Width and gap are saved with putFloat, unlike the three int settings, so
                    // their stored values keep fractions.
                    activity.settingsManager.editor.putFloat("segmented_circle_width", value).apply();
                } else if (slider.getId() == R.id.gap) {
                    SegmentedCircleView circleView2 = activity.circleView;
                    float gap = value;
                    circleView2.setGapAngle(gap);
                    activity.settingsManager.editor.putFloat("segmented_circle_gap", value).apply();
                } else if (slider.getId() == R.id.line_count) {
                    SegmentedCircleView circleView1 = activity.circleView;
                    // Example: a line count value of 5.9 draws and saves 5 segments.
                    int count = (int) value;
                    circleView1.setSegmentCount(count);
                    activity.settingsManager.editor.putInt("segmented_line_count", count).apply();
                }
                return;
            } case 2: {
                int id = slider.getId();
                DotPanel panel = (DotPanel) target;
                if (id == R.id.dot_slider_size) {
                    // Without an owner the preview is skipped but the label still updates; a
                    // non-null owner must be a GenerateActivity or the cast fails.
                    DotPreviewCallback owner1 = panel.owner;
                    if (owner1 != null) {
                        GenerateActivity activity = (GenerateActivity) owner1;
                        int dotSize = (int) value;
                        activity.previewView.setDotSize(dotSize);
                    }
                    TextView dotSizeLabel = panel.dotSizeLabel;
                    // The label is truncated the same way as the preview value, so 4.6 shows 4.
                    dotSizeLabel.setText(String.valueOf((int) value));
                } else if (slider.getId() == R.id.dot_slider_line_width) {
                    DotPreviewCallback owner = panel.owner;
                    if (owner != null) {
                        GenerateActivity activity2 = (GenerateActivity) owner;
                        int width = (int) value;
                        activity2.previewView.setDotLineWidth(width);
                    }
                    TextView dotLineWidthLabel = panel.dotLineWidthLabel;
                    dotLineWidthLabel.setText(String.valueOf((int) value));
                } else if (slider.getId() == R.id.dot_slider_opacity) {
                    DotPreviewCallback owner2 = panel.owner;
                    if (owner2 != null) {
                        GenerateActivity activity4 = (GenerateActivity) owner2;
                        int opacity = (int) value;
                        activity4.previewView.setDotOpacity(opacity);
                    }
                    TextView dotOpacityLabel = panel.dotOpacityLabel;
                    dotOpacityLabel.setText(String.valueOf((int) value));
                }
                return;
            } case 3: {
                int id = slider.getId();
                InnerLinesPanel panel = (InnerLinesPanel) target;
                if (id == R.id.slider_inner_gap) {
                    // The first three branches require owner to be a GenerateActivity with a
                    // preview view; only the opacity branch tolerates a null preview, and it still
                    // updates its label.
                    InnerLinesPreviewCallback owner4 = panel.owner;
                    GenerateActivity activity6 = (GenerateActivity) owner4;
                    int gap = (int) value;
                    activity6.previewView.setInnerLinesMargin(gap);
                    TextView innerGapLabel = panel.innerGapLabel;
                    innerGapLabel.setText(String.valueOf((int) value));
                } else if (slider.getId() == R.id.slider_inner_thickness) {
                    InnerLinesPreviewCallback owner2 = panel.owner;
                    GenerateActivity activity4 = (GenerateActivity) owner2;
                    int thickness = (int) value;
                    activity4.previewView.setInnerLinesThickness(thickness);
                    TextView innerThicknessLabel = panel.innerThicknessLabel;
                    innerThicknessLabel.setText(String.valueOf((int) value));
                } else if (slider.getId() == R.id.slider_inner_length) {
                    InnerLinesPreviewCallback owner1 = panel.owner;
                    GenerateActivity activity = (GenerateActivity) owner1;
                    int length = (int) value;
                    activity.previewView.setInnerLineLength(length);
                    TextView innerLengthLabel = panel.innerLengthLabel;
                    innerLengthLabel.setText(String.valueOf((int) value));
                } else if (slider.getId() == R.id.slider_inner_opacity) {
                    InnerLinesPreviewCallback owner = panel.owner;
                    int opacity = (int) value;
                    CrosshairView preview = ((GenerateActivity) owner).previewView;
                    if (preview != null) {
                        preview.setInnerLinesOpacity(opacity);
                    }
                    TextView innerOpacityLabel = panel.innerOpacityLabel;
                    innerOpacityLabel.setText(String.valueOf((int) value));
                }
                return;
            } case 4: {
                int id = slider.getId();
                ImageStyleControls controls = (ImageStyleControls) target;
                // Each slider drives one outer-line property of the GenerateActivity preview, with
                // owner cast on every change; values are truncated to int except rotation.
                if (id == R.id.slider_spacing) {
                    GenerateActivity activity7 = (GenerateActivity) controls.owner;
                    int margin = (int) value;
                    activity7.previewView.setOuterLinesMargin(margin);
                    TextView outerGapLabel = controls.spacingLabel;
                    outerGapLabel.setText(String.valueOf((int) value));
                } else if (slider.getId() == R.id.slider_stroke) {
                    GenerateActivity activity6 = (GenerateActivity) controls.owner;
                    int thickness = (int) value;
                    activity6.previewView.setOuterLinesThickness(thickness);
                    TextView outerThicknessLabel = controls.shapeLabel;
                    outerThicknessLabel.setText(String.valueOf((int) value));
                } else if (slider.getId() == R.id.image_slider_size) {
                    GenerateActivity activity5 = (GenerateActivity) controls.owner;
                    int length = (int) value;
                    activity5.previewView.setOuterLinesLength(length);
                    TextView outerLengthLabel = controls.sizeLabel;
                    outerLengthLabel.setText(String.valueOf((int) value));
                } else if (slider.getId() == R.id.slider_rotation) {
                    GenerateActivity activity4 = (GenerateActivity) controls.owner;
                    // Rotation reaches the preview unrounded but is labelled truncated, so 45.7
                    // draws at 45.7 and shows 45.
                    float rotation = value;
                    activity4.previewView.setOuterLinesRotation(rotation);
                    TextView outerRotationLabel = controls.rotationLabel;
                    outerRotationLabel.setText(String.valueOf((int) value));
                } else if (slider.getId() == R.id.image_slider_opacity) {
                    GenerateActivity activity = (GenerateActivity) controls.owner;
                    int opacity = (int) value;
                    activity.previewView.setOuterLinesOpacity(opacity);
                    TextView outerOpacityLabel = controls.opacityLabel;
                    outerOpacityLabel.setText(String.valueOf((int) value));
                } else if (slider.getId() == R.id.slider_corner) {
                    GenerateActivity activity2 = (GenerateActivity) controls.owner;
                    int speed = (int) value;
                    // The corner slider sets the outer lines' rotation animation speed, and
                    // cornerLabel shows it.
                    activity2.previewView.setOuterLinesRotationAniSpeed(speed);
                    TextView outerRotationAniLabel = controls.cornerLabel;
                    outerRotationAniLabel.setText(String.valueOf((int) value));
                }
                return;
            } case 5: {
                int id = slider.getId();
                RingStyleControls controls = (RingStyleControls) target;
                // Ring radius and opacity are truncated to int; line width keeps its float and is
                // labelled with decimals, for example 1.5.
                if (id == R.id.ring_slider_size) {
                    GenerateActivity activity5 = (GenerateActivity) controls.owner;
                    int radius = (int) value;
                    activity5.previewView.setRingRadius(radius);
                    TextView ringRadiusLabel = controls.sizeLabel;
                    ringRadiusLabel.setText(String.valueOf((int) value));
                } else if (slider.getId() == R.id.ring_slider_line_width) {
                    GenerateActivity activity4 = (GenerateActivity) controls.owner;
                    float thickness = value;
                    activity4.previewView.setRingThickness(thickness);
                    TextView ringThicknessLabel = controls.lineWidthLabel;
                    ringThicknessLabel.setText(String.valueOf(thickness));
                } else if (slider.getId() == R.id.ring_slider_opacity) {
                    GenerateActivity activity2 = (GenerateActivity) controls.owner;
                    int opacity = (int) value;
                    activity2.previewView.setRingOpacity(opacity);
                    TextView ringOpacityLabel = controls.opacityLabel;
                    ringOpacityLabel.setText(String.valueOf((int) value));
                }
                return;
            } case 6: {
                int id = slider.getId();
                // Each slider maps its level through the row's PickerCallback into one stored
                // level; the other two stored levels are kept, so every change recomposes the full
                // color.
                ColorRowHolder row = (ColorRowHolder) target;
                if (id == R.id.slider_r) {
                    PickerCallback callback2 = row.callback;
                    int level = (int) value;
                    row.redLevel = callback2.positionOf(level);
                    TextView redValue = row.redValue;
                    redValue.setText(String.valueOf(level));
                } else if (slider.getId() == R.id.slider_g) {
                    PickerCallback callback1 = row.callback;
                    int level = (int) value;
                    // slider_g stores into blueLevel and slider_b into greenLevel; Color.rgb below
                    // takes red, green, blue in that order, so blueLevel supplies the green
                    // channel and greenLevel the blue one.
                    row.blueLevel = callback1.colorAt(level);
                    TextView greenValue = row.greenValue;
                    greenValue.setText(String.valueOf(level));
                } else if (slider.getId() == R.id.slider_b) {
                    PickerCallback callback = row.callback;
                    int level = (int) value;
                    row.greenLevel = callback.indexOfColor(level);
                    TextView blueValue = row.blueValue;
                    blueValue.setText(String.valueOf(level));
                }
                PickerCallback callback3 = row.callback;
                Color.rgb(row.redLevel, row.blueLevel, row.greenLevel);
                // The swatch card and hex label refresh after any change, even from a slider id
                // that none of the branches above matched.
                row.card.setCardBackgroundColor(Color.rgb(row.redLevel, row.blueLevel, row.greenLevel));
                TextView colorLabel = row.colorLabel;
                int rgb = Color.rgb(row.redLevel, row.blueLevel, row.greenLevel);
                String label = ColorUtil.hexString(rgb);
                colorLabel.setText(label);
                AdapterView spinner = row.spinner;
                // The spinner is optional and may have no selected view; when both exist, the
                // selected row's text becomes the name ColorUtil gives this color.
                if (spinner != null) {
                    View selected = spinner.getSelectedView();
                    if (selected != null) {
                        TextView selectedName = (TextView) selected.findViewById(R.id.tv_select);
                        int selectedRgb = Color.rgb(row.redLevel, row.blueLevel, row.greenLevel);
                        String colorName = ColorUtil.colorName(selectedRgb, row.context);
                        selectedName.setText(colorName);
                    }
                }
                return;
            }
        }
    }
}
