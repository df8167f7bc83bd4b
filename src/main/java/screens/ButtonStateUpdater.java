package screens;

import android.content.Context;

/**
 * Keeps the context of the billing screen's purchase button; its messages are shown there as
 * toasts (TaskRunnable kind 18, on the main thread).
 */
public final class ButtonStateUpdater {
    public final Context context;

    public ButtonStateUpdater(Context context) {
        this.context = context;
    }
}
