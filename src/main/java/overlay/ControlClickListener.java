package overlay;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.R;
import z3.activity.settings.floating.window.FloatingWindowActivity;
import z3.ui.indicatorSeekbar.IndicatorSeekBar;

/**
 * The control panel's buttons: the d-pad moves the crosshair by the offset step (its center puts
 * it back in the middle), the offset row changes the step, and the top bar minimizes to the
 * circle, closes the panel, resets, hides the crosshair or opens the floating window settings.
 */
public final class ControlClickListener implements View.OnClickListener {
    // The step the offset row's action button goes back to
    private static final int DEFAULT_OFFSET = 5;

    public final CrosshairOverlayController controller;
    public final ImageView centerButton;
    public final ImageView offsetResetButton;
    public final TextView offsetText;
    public final ImageView decreaseButton;
    public final ImageView increaseButton;
    public final IndicatorSeekBar opacitySeekBar;
    public final IndicatorSeekBar sizeSeekBar;
    public final IndicatorSeekBar rotationSeekBar;

    public ControlClickListener(CrosshairOverlayController controller, ImageView centerButton,
                                ImageView offsetResetButton, TextView offsetText,
                                ImageView decreaseButton, ImageView increaseButton,
                                IndicatorSeekBar opacitySeekBar, IndicatorSeekBar sizeSeekBar,
                                IndicatorSeekBar rotationSeekBar) {
        this.controller = controller;
        this.centerButton = centerButton;
        this.offsetResetButton = offsetResetButton;
        this.offsetText = offsetText;
        this.decreaseButton = decreaseButton;
        this.increaseButton = increaseButton;
        this.opacitySeekBar = opacitySeekBar;
        this.sizeSeekBar = sizeSeekBar;
        this.rotationSeekBar = rotationSeekBar;
    }

    @Override
    public void onClick(View view) {
        int step = controller.offset;
        if (view == centerButton) {
            // Back to the middle of the screen
            controller.moveBy(-controller.settings.prefs.getFloat("x", 0.0f),
                    -controller.settings.prefs.getFloat("y", 0.0f));
        } else if (view == offsetResetButton) {
            setOffset(DEFAULT_OFFSET);
        } else if (view == decreaseButton) {
            setOffset(Math.max(1, step - 1));
        } else if (view == increaseButton) {
            setOffset(step + 1);
        } else {
            int id = view.getId();
            if (id == R.id.dpad_up) {
                controller.moveBy(0, -step);
            } else if (id == R.id.dpad_down) {
                controller.moveBy(0, step);
            } else if (id == R.id.dpad_left) {
                controller.moveBy(-step, 0);
            } else if (id == R.id.dpad_right) {
                controller.moveBy(step, 0);
            } else if (id == R.id.panel_minimize) {
                controller.setControlVisibility(2);
            } else if (id == R.id.panel_close) {
                controller.hideControlView();
            } else if (id == R.id.panel_reset) {
                reset();
            } else if (id == R.id.panel_visibility) {
                View crosshair = controller.crosshairView;
                if (crosshair != null) {
                    crosshair.setVisibility(crosshair.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
                }
            } else if (id == R.id.panel_settings) {
                Intent intent = new Intent(controller.overlayService, FloatingWindowActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                controller.overlayService.startActivity(intent);
            }
        }
    }

    /** Saves the d-pad step and shows it. */
    private void setOffset(int value) {
        controller.offset = value;
        controller.settings.editor.putInt("offset", value).apply();
        offsetText.setText(String.valueOf(value));
    }

    /** Opacity, size and rotation go back to their defaults (1.0, 10, 0), bars included. */
    private void reset() {
        controller.applyOpacity(1.0f);
        controller.applySize(10);
        controller.applyRotation(0);
        opacitySeekBar.setProgress(1.0f);
        sizeSeekBar.setProgress(10);
        rotationSeekBar.setProgress(0);
    }
}
