/*
 * Holds one reward row's views, found once by id, plus the countdown timer that RewardPlanAdapter
 * starts when it binds the row.
 */
package app.rewards.ui;

import app.R;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class RewardViewHolder extends RecyclerView.ViewHolder {

    /**
     * Gives the bind code access to the adapter's activity and rewardManager.
     */
    public final RewardPlanAdapter adapter;
    public final TextView titleView;
    public final TextView descriptionView;
    public final TextView timerView;
    public final LinearProgressIndicator progressBar;
    /**
     * Replaced on each bind with the newly started timer.
     */
    public CountDownTimer timer;
    
    public RewardViewHolder(final RewardPlanAdapter adapter, @NonNull View itemView) 
    {
        super(itemView);
        this.adapter = adapter;
        titleView = itemView.findViewById(R.id.rewards_title);
        descriptionView = itemView.findViewById(R.id.rewards_description);
        timerView = itemView.findViewById(R.id.rewards_timer);
        progressBar = itemView.findViewById(R.id.rewards_progressbar);
    }
    
}
