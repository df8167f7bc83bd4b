/*
 * Counts down a reward's remaining time in one-second ticks and turns each tick into a percentage
 * of time still left plus an hh:mm:ss string for a TimerListener. When the countdown ends, it
 * notifies the listener first and then asks the ActivityHelper to expire the reward named by
 * rewardKey.
 */
package app.rewards;

import android.os.CountDownTimer;

import app.core2.ActivityHelper;

public final class RewardCountdownTimer extends CountDownTimer {

    public final ActivityHelper store;
    public final TimerListener listener;
    public final String rewardKey;

    public RewardCountdownTimer(ActivityHelper settingsStore,
                                long durationMs,
                                TimerListener listener,
                                String rewardKey) {

        // The tick interval is 1000 ms, so onTick fires about once per second and whole seconds
        // are enough for the display.
        super(durationMs, 1000);

        this.store = settingsStore;
        this.listener = listener;
        this.rewardKey = rewardKey;

    }

    @Override
    public void onTick(long msLeft) {

        long secondsLeft = msLeft / 1000;

        // Progress is the share of a 24 hour reward period still remaining.
        long totalDuration = 86400;
        long elapsed = totalDuration - secondsLeft;

        int progress = (int) Math.round(
                ((double) elapsed / totalDuration) * 100.0
        );

        // If more than 86400 seconds remain, elapsed goes negative; the value is clamped to 0 here
        // and becomes 100 after the inversion below.
        progress = Math.max(0, Math.min(progress, 100));

        // Example: msLeft 21600000 gives secondsLeft 21600 and elapsed 64800, which is 75 percent
        // elapsed, so the reported progress is 25.
        progress = 100 - progress;

        // Example: secondsLeft 3725 gives hours 1, minutes 2 and seconds 5, formatted as 01:02:05.
        long hours = secondsLeft / 3600;
        long minutes = (secondsLeft % 3600) / 60;
        long seconds = secondsLeft % 60;

        String timeText = String.format(
                "%02d:%02d:%02d",
                hours,
                minutes,
                seconds
        );

        listener.onProgress(progress, timeText);
    }

    @Override
    public void onFinish() {

        listener.onFinished();

        store.handleRewardExpired(rewardKey);
    }
}
