package app.callback;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.slider.Slider;

import app.CrossHairSettings;
import holder.CrosshairScreenHolder;
import app.crosshair.settings.BacklitColorAdapter;
import app.billing.BillingController;

/**
 * Mutable state read by SliderChangeListener type 0. backlitRadius and backlitColor are the values
 * pushed to the overlay on every change.
 */
public final class ColorPickerState {
    public CrossHairSettings preferences;
    public Slider firstSlider;
    public Slider secondSlider;
    public CrosshairScreenHolder holder;
    public int backlitRadius;
    public int backlitColor;
    public BillingController callbacks;
    public BacklitColorAdapter panel;
    public AppCompatActivity activity;
}
