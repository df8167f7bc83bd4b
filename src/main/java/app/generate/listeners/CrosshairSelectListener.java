/*
 * Receives a loaded crosshair, stores it on the generate screen and posts a UI-thread task that
 * carries it.
 */
package app.generate.listeners;

import app.callback.TaskRunnable;
import app.data.CrosshairCallback;

import z3.fragment.GenerateActivity;
import z3.room.model.CustomCrosshair;

public final class CrosshairSelectListener implements CrosshairCallback {
    public final GenerateActivity activity;

    public CrosshairSelectListener(GenerateActivity generateActivity) {
        this.activity = generateActivity;
    }

    @Override
    public void onCrosshairLoaded(CustomCrosshair customCrosshair) {
        GenerateActivity activity = this.activity;
        // The crosshair is stored before the UI task is posted, so later readers of the field,
        // such as the result intent in DialogClickListener, get this crosshair.
        activity.crosshair = customCrosshair;
        activity.runOnUiThread(new TaskRunnable(23, activity, customCrosshair));
    }
}
