/*
 * Binds reward plan keys into RecyclerView rows. Each row shows a title and description and a
 * countdown to the plan's saved expiry time. The activity, planKeys, rewardManager and settings
 * fields have no constructor and must be set before the list is drawn. Only the key
 * "AMBIENT_LEVEL" gets non-empty text.
 */
package app.rewards.ui;

import app.R;

import config.RewardSettings;
import app.core2.ActivityHelper;
import app.rewards.RewardCountdownTimer;
import app.rewards.RewardLevel;
import ads.AdLoader2;
import app.CrossHairSettings;
import z3.ads.rewards.RewardPlansActivity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Set;

public final class RewardPlanAdapter extends RecyclerView.Adapter {

    public RewardPlansActivity activity;
    public Set planKeys;
    public ActivityHelper rewardManager;
    public RewardSettings settings;
    /**
     * Set to the most recently created holder and replaced on each onCreateViewHolder.
     */
    public RewardViewHolder lastHolder;
    
    @Override
    public int getItemCount() {
        // One row per key in planKeys.
        return planKeys.size();
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull final ViewGroup parent,
            final int viewType) {
        final View itemView = LayoutInflater
                .from(activity)
                .inflate(
                        R.layout.rewards_item,
                        parent,
                        false);
        
        lastHolder = new app.rewards.ui.RewardViewHolder(this, itemView);
        return lastHolder;
    }
    
    @Override
    public void onBindViewHolder(
            @NonNull final RecyclerView.ViewHolder viewHolder,
            final int position) {
        final RewardViewHolder holder = (RewardViewHolder) viewHolder;
        // Rows follow the set's iteration order: position 1 is the second key returned by the
        // iterator.
        final String planKey = (String) planKeys.toArray()[position];
        // Any other key maps to null, and its row gets empty text.
        final RewardLevel planLevel = planKey.equals("AMBIENT_LEVEL") ? RewardLevel.AMBIENT_LEVEL : null;
        
        final String title = planLevel == RewardLevel.AMBIENT_LEVEL ? "Ambient Level" : "";
        final String description = planLevel == RewardLevel.AMBIENT_LEVEL ?
                holder.adapter.activity.getString(R.string.ambient_reward_description) : "";
        
        holder.titleView.setText(title);
        holder.descriptionView.setText(description);
        
        // Stores the saved expiry time again and counts down the time left until it.
        final ActivityHelper manager = holder.adapter.rewardManager;
        final AdLoader2 countdownListener = new AdLoader2(holder);
        final long currentTimeMillis = System.currentTimeMillis();
        final CrossHairSettings crossHairSettings = (CrossHairSettings) manager.settings;
        // The key is "rewardExpiryTime_" plus the plan key. A missing entry reads as 0.
        final long expiryTime = crossHairSettings.prefs.getLong("rewardExpiryTime_".concat(planKey), 0L);
        crossHairSettings.editor.putLong("rewardExpiryTime_".concat(planKey), expiryTime).apply();
        // Counts down the gap between expiry and now: expiry 60,000 ms ahead starts a 60,000 ms
        // timer. A missing entry (0) gives a negative length.
        holder.timer = new RewardCountdownTimer(manager, expiryTime - currentTimeMillis, countdownListener, planKey).start();
    }
    
}
