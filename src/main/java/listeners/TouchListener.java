package listeners;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import z3.activity.settings.floating.FloatingMiniCircleActivity;

/**
 * Serves both animation boxes of the mini circle screen. The image can only rotate while the
 * circle does, so the image box is usable only while the rotation box is checked.
 */
public final class TouchListener implements CompoundButton.OnCheckedChangeListener {
    public final FloatingMiniCircleActivity activity;
    public final CheckBox imageRotationBox;
    public final CheckBox rotationBox;

    public TouchListener(FloatingMiniCircleActivity activity, CheckBox imageRotationBox, CheckBox rotationBox) {
        this.activity = activity;
        this.imageRotationBox = imageRotationBox;
        this.rotationBox = rotationBox;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        if (button == rotationBox) {
            activity.settingsManager.editor.putBoolean("segmented_circle_rotation", checked).apply();
            activity.circleView.setRotationAnimation(checked);
            imageRotationBox.setEnabled(checked);
        } else {
            activity.settingsManager.editor.putBoolean("segmented_circle_image_rotation", checked).apply();
            activity.circleView.setRotateImageEnabled(checked);
        }
    }
}
