package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;

/**
 * Views of the backlit page: the two sliders with their value labels, the container of the
 * radius slider and the colour list.
 */
public final class RewardExpiryCallback {
    public final CoordinatorLayout root;
    public final CoordinatorLayout coordinator;
    public final TextView firstLabel;
    public final Slider secondSlider;
    public final TextView secondLabel;
    public final Slider firstSlider;
    public final LinearLayout container;
    public final RecyclerView list;

    public RewardExpiryCallback(CoordinatorLayout root, CoordinatorLayout coordinator, TextView firstLabel,
                                Slider secondSlider, TextView secondLabel, Slider firstSlider,
                                LinearLayout container, RecyclerView list) {
        this.root = root;
        this.coordinator = coordinator;
        this.firstLabel = firstLabel;
        this.secondSlider = secondSlider;
        this.secondLabel = secondLabel;
        this.firstSlider = firstSlider;
        this.container = container;
        this.list = list;
    }
}
