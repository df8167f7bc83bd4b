package overlay;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

/**
 * Drags the control panel's window by its handle, the d-pad's background or the minimized
 * circle. A tap on the circle that does not move opens the full controls again.
 */
public final class TouchListener implements View.OnTouchListener {
    // Moves shorter than this many pixels still count as a tap
    private static final int TOUCH_SLOP = 10;

    public final CrosshairOverlayController controller;
    private int startX;
    private int startY;
    private float touchX;
    private float touchY;

    public TouchListener(CrosshairOverlayController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        WindowManager.LayoutParams params = controller.controlLayoutParams;
        if (params == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = params.x;
                startY = params.y;
                touchX = event.getRawX();
                touchY = event.getRawY();
                controller.touchMode = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - touchX;
                float dy = event.getRawY() - touchY;
                if (Math.abs(dx) > TOUCH_SLOP || Math.abs(dy) > TOUCH_SLOP) {
                    controller.touchMode = 1;
                }
                if (controller.touchMode == 1) {
                    params.x = startX + (int) dx;
                    params.y = startY + (int) dy;
                    RenlaDorDrawer.from(controller.overlayService).updateViewLayout(controller.controlView, params);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (controller.touchMode == 0 && view == controller.circleView) {
                    controller.setControlVisibility(4);
                }
                return true;
            default:
                return false;
        }
    }
}
