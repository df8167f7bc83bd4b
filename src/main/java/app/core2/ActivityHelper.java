package app.core2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.slider.Slider;

import java.util.Set;

import app.CrossHairSettings;
import app.billing.SubscriptionResultListener;
import model.SubscriptionResponse;
import z3.billing.BillingActivity;

/**
 * Built with a kind it is the reward store over the app's settings: it drops a reward whose time
 * ran out. Built with the billing screen it stores the backend's subscription answer. Built with
 * views it holds the palette page's views.
 */
public final class ActivityHelper implements SubscriptionResultListener {
    public int kind;
    public Object settings;
    public BillingActivity activity;

    public LinearLayout root;
    public MaterialButton firstButton;
    public MaterialButton secondButton;
    public Slider slider;
    public TextView label;
    public LinearLayout sliderContainer;
    public RecyclerView list;
    public MaterialButtonToggleGroup toggleGroup;
    public MaterialButton unlockButton;

    public ActivityHelper(int kind) {
        this.kind = kind;
        this.settings = CrossHairSettings.getInstance();
    }

    public ActivityHelper(BillingActivity activity) {
        this.activity = activity;
        this.settings = CrossHairSettings.getInstance();
    }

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

    /**
     * The reward is locked again and its expiry time removed.
     */
    public final void handleRewardExpired(String rewardKey) {
        CrossHairSettings store = (CrossHairSettings) this.settings;
        Set<String> unlocked = store.getUnlockedRewards();
        unlocked.remove(rewardKey);
        store.editor.putStringSet("unlockedRewards", unlocked).remove("rewardExpiryTime_" + rewardKey).apply();
    }

    /**
     * Stores whether the backend holds an active subscription and when it expires.
     */
    @Override
    public final void onSubscriptionResult(SubscriptionResponse response) {
        CrossHairSettings store = (CrossHairSettings) this.settings;
        store.setPro(response.isSubscribed);
        store.editor.putLong("expiryTimeMillis", response.expiryTimeMillis).apply();
    }
}
