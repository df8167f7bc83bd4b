package app.core2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.slider.Slider;

/**
 * Views of the palette page: the two palette type buttons, the ambient level slider and its
 * label, the colour list and the unlock button.
 */
public final class ActivityHelper {
    public final LinearLayout root;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final Slider slider;
    public final TextView label;
    public final LinearLayout sliderContainer;
    public final RecyclerView list;
    public final MaterialButtonToggleGroup toggleGroup;
    public final MaterialButton unlockButton;

    public ActivityHelper(LinearLayout root, MaterialButton firstButton, MaterialButton secondButton, Slider slider,
                          TextView label, LinearLayout sliderContainer, RecyclerView list,
                          MaterialButtonToggleGroup toggleGroup, MaterialButton unlockButton) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.slider = slider;
        this.label = label;
        this.sliderContainer = sliderContainer;
        this.list = list;
        this.toggleGroup = toggleGroup;
        this.unlockButton = unlockButton;
    }
}
