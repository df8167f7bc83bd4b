/*
 * Routes each user move on the control panel's bars to the controller. The size bar is recognised
 * by being the same object that was passed in, while the opacity and rotation bars are recognised
 * by their view ids; moves that come from code are ignored.
 */
package overlay;

import app.R;
import z3.ui.indicatorSeekbar.IndicatorSeekBar;
import z3.ui.indicatorSeekbar.OnSeekChangeListener;
import z3.ui.indicatorSeekbar.SeekParams;

/**
 * The control panel's opacity, size and rotation bars: each move by the user is saved and
 * applied to the crosshair at once.
 */
public final class SeekBarListener implements OnSeekChangeListener {
    public final CrosshairOverlayController controller;
    public final IndicatorSeekBar sizeSeekBar;

    public SeekBarListener(CrosshairOverlayController controller, IndicatorSeekBar sizeSeekBar) {
        this.controller = controller;
        this.sizeSeekBar = sizeSeekBar;
    }

    @Override
    public void onSeeking(SeekParams params) {
        // Progress set by code is skipped, so a bar that is set programmatically does not re-apply
        // its own value.
        if (!params.fromUser) {
            return;
        }
        IndicatorSeekBar seekBar = params.seekBar;
        // The size bar is matched by reference before any id check, so it wins even if its id
        // matched another case.
        if (seekBar == sizeSeekBar) {
            controller.applySize(params.progress);
        } else if (seekBar.getId() == R.id.panel_opacity_seekbar) {
            // Opacity takes the float progress, while size and rotation take the integer progress;
            // a bar matching no case does nothing.
            controller.applyOpacity(params.progressFloat);
        } else if (seekBar.getId() == R.id.panel_rotation_seekbar) {
            controller.applyRotation(params.progress);
        }
    }

    @Override
    public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
    }
}
