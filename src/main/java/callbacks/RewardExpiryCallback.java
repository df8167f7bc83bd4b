package callbacks;

import android.os.CountDownTimer;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;

import java.util.HashMap;

import app.rewards.TimerListener;

/**
 * Built with the reward manager, it follows one unlocked reward's countdown and drops the
 * countdown once the reward expired. Built with views, it holds the backlit dialog's views.
 */
public final class RewardExpiryCallback implements TimerListener {
    public Q_2 manager;
    public int kind;
    public String rewardId;
    public boolean shown;

    public CoordinatorLayout root;
    public TextView firstLabel;
    public TextView secondLabel;
    public Slider firstSlider;
    public Slider secondSlider;
    public LinearLayout container;
    public RecyclerView recycler;

    public RewardExpiryCallback(Q_2 manager, int kind, String rewardId, boolean shown) {
        this.manager = manager;
        this.kind = kind;
        this.rewardId = rewardId;
        this.shown = shown;
    }

    /** The views in layout order: each value label comes before its slider. */
    public RewardExpiryCallback(CoordinatorLayout root, CoordinatorLayout coordinator, TextView secondLabel,
                                Slider secondSlider, TextView firstLabel, Slider firstSlider,
                                LinearLayout container, RecyclerView recycler) {
        this.root = root;
        this.secondLabel = secondLabel;
        this.secondSlider = secondSlider;
        this.firstLabel = firstLabel;
        this.firstSlider = firstSlider;
        this.container = container;
        this.recycler = recycler;
    }

    /** The main screen shows no countdown. */
    @Override
    public void onProgress(int progress, String timeLeft) {
    }

    @Override
    public void onFinished() {
        ((HashMap<String, CountDownTimer>) manager.e).remove(rewardId);
    }
}
