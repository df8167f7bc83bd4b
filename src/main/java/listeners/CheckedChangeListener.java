package listeners;

import android.view.View;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import app.R;
import imaging.AppUpdateManagerHolder;
import z3.activity.settings.floating.FloatingMiniCircleActivity;

/**
 * Radio groups of the mini circle screen. kind 0 is the colour mode (view is its group), 1 the
 * image option (view is the image row, usable only for the custom image). The checked id is
 * stored as the mode.
 */
public final class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final FloatingMiniCircleActivity activity;
    public final View view;
    public final int kind;

    public CheckedChangeListener(FloatingMiniCircleActivity activity, View view, int kind) {
        this.activity = activity;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (kind) {
            case 0: {
                activity.settingsManager.editor.putInt("circle_color_mode", checkedId).apply();
                // Random gives each segment its own colour
                boolean random = checkedId == R.id.randomColor;
                activity.settingsManager.editor.putBoolean("is_random_circle_color", random).apply();
                activity.circleView.setSegmentRandomColor(random);
                // The plain mode goes back to the default colour
                if (checkedId == R.id.radioColor) {
                    activity.selectedColor = ContextCompat.getColor(activity, R.color.pure_red);
                    activity.settingsManager.editor.putInt("selected_circle_color", activity.selectedColor).apply();
                    activity.circleView.setSegmentColor(activity.selectedColor);
                }
                return;
            }
            default: {
                activity.settingsManager.editor.putInt("selected_image_option", checkedId).apply();
                boolean custom = checkedId == R.id.radioCustomImage;
                view.setEnabled(custom);
                if (!custom) {
                    activity.circleView.setCircleImageBitmap(AppUpdateManagerHolder.drawableToBitmap(
                            activity.getResources().getDrawable(R.drawable.default_cir, null)));
                } else if (activity.circleImageBitmap != null) {
                    activity.circleView.setCircleImageBitmap(activity.circleImageBitmap);
                }
            }
        }
    }
}
