/*
 * Routes Slider changes to one of two handlers picked by type. Type 0 treats owner as
 * ColorPickerState and bindings as RewardExpiryCallback labels, and edits the backlit radius. Any
 * other type treats them as CrosshairPanel and ActivityHelper, and edits the ambient strength.
 * onValueChange forwards unchanged to handleChange, which switches on type again. Each path
 * updates a text label and, when a CrosshairScreenHolder is present, writes the values straight
 * into the CrosshairFragment overlay. fromUser is never consulted, so programmatic changes run the
 * same path.
 */
package app.callback;

import com.google.android.material.slider.Slider;

import app.core2.ActivityHelper;
import callbacks.RewardExpiryCallback;
import holder.CrosshairScreenHolder;
import imaging.AppUpdateManagerHolder;
import app.clicks.CrosshairFragment;
import app.crosshair.settings.CrosshairColorAdapter;

public final class SliderChangeListener implements Slider.OnChangeListener {
    public final int type;
    /**
     * Cast according to type on each change; pairing the wrong owner and bindings throws
     * ClassCastException.
     */
    public final Object owner;
    public final Object bindings;

    public SliderChangeListener(int type, Object owner, Object bindings) {
        this.type = type;
        this.owner = owner;
        this.bindings = bindings;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        // Both branches make the same call; the real split by type happens in handleChange.
        switch (this.type) {
            case 0: {
                this.handleChange(slider, value, fromUser);
                break;
            }
            default: {
                this.handleChange(slider, value, fromUser);
                break;
            }
        }
    }

    public final void handleChange(Slider slider, float value, boolean fromUser) {
        switch (this.type) {
            case 0: {
                ColorPickerState state = (ColorPickerState) this.owner;
                int firstId = state.firstSlider.getId();
                int sliderId = slider.getId();
                RewardExpiryCallback labels = (RewardExpiryCallback) this.bindings;
                CrosshairScreenHolder holder = state.holder;

                // The first slider's value only reaches its label. The overlay is re-sent the
                // radius and colour already held in state.
                if (firstId == sliderId) {
                    labels.firstLabel.setText(String.valueOf((int) value));
                    if (holder != null) {
                        float radius = state.backlitRadius;
                        int color = state.backlitColor;
                        CrosshairFragment overlay = (CrosshairFragment) holder.target;
                        overlay.backlitRadius = radius;
                        overlay.backlitColor = color;
                        overlay.updateBacklit(radius, color);
                    }
                } else if (state.secondSlider.getId() == slider.getId()) {
                    int level = (int) value;
                    state.backlitRadius = level;
                    state.panel.setHighlightValue(level);
                    labels.secondLabel.setText(String.valueOf(level));
                    if (holder != null) {
                        float radius = state.backlitRadius;
                        int color = state.backlitColor;
                        CrosshairFragment overlay = (CrosshairFragment) holder.target;
                        overlay.backlitRadius = radius;
                        overlay.backlitColor = color;
                        overlay.updateBacklit(radius, color);
                    }
                }
                break;
            }
            default: {
                this.handleChange((CrosshairPanel) this.owner, slider, value, (ActivityHelper) this.bindings);
                break;
            }
        }
    }

    /**
     * Sets the adapter's strength and re-renders the overlay bitmap from its backlit bitmap and
     * colour at this level. It then saves the level under crossHairAmbientColorLevel.
     */
    private void handleChange(final CrosshairPanel panel, final Slider slider, final float value, final ActivityHelper labels) {
        CrosshairColorAdapter adapter = panel.adapter;
        adapter.strength = value;

        // Only the first 50 items get payload 1; with 80 colours, items 50 to 79 are not refreshed
        // here.
        for (int i = 0; i < Math.min(adapter.colors.length, 50); i++) {
            adapter.notifyItemChanged(i, 1);
        }

        CrosshairScreenHolder holder = panel.holder;
        if (holder != null) {
            CrosshairFragment overlay = (CrosshairFragment) holder.target;
            overlay.ambientLevel = value;
            overlay.crosshairView.setImageBitmap(AppUpdateManagerHolder.processBitmap(overlay.backlitBitmap, overlay.color, value));
            overlay.settings.editor.putFloat("crossHairAmbientColorLevel", value).apply();
        }

        labels.label.setText(String.valueOf((int) value));
    }
}
