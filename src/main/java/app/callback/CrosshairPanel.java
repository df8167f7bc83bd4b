/*
 * Plain mutable holder of views, settings and overlay references for the crosshair colour panel.
 * ToggleCheckListener type 0, SliderChangeListener's non-zero types and UpgradeClickListener read
 * its fields, so those fields must be set before any of these listeners fires.
 */
package app.callback;

import android.graphics.Bitmap;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.slider.Slider;

import app.CrossHairSettings;
import holder.CrosshairScreenHolder;
import app.crosshair.settings.CrosshairColorAdapter;

public final class CrosshairPanel {

    public CrossHairSettings preferences;
    public AppCompatActivity activity;
    public Slider opacitySlider;
    public LinearLayout container;
    public MaterialButtonToggleGroup toggleGroup;
    public MaterialButton primaryButton;
    public MaterialButton secondaryButton;
    /**
     * May be null, in which case the slider listener skips the overlay update.
     */
    public CrosshairScreenHolder holder;
    public int selectedIndex;

    public CrosshairColorAdapter adapter;
    public MaterialButton button;
    public Bitmap bitmap;
    public float ambientLevel;
}
