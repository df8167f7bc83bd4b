/*
 * Callback that receives countdown progress as a percentage with the formatted time left, and then
 * a notice when the countdown finishes.
 */
package app.rewards;

public interface TimerListener {
    void onProgress(int progress, String timeLeft);
    void onFinished();
}
