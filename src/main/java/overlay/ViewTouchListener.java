package overlay;

import android.view.MotionEvent;
import android.view.View;

/**
 * Swallows every touch on the view it is set on: the overlay crosshair (type 0), the preview's
 * seek bars on the floating window settings (type 1) and the generator's preview crosshair
 * (type 2) only show their state.
 */
public final class ViewTouchListener implements View.OnTouchListener {
    public final int type;

    public ViewTouchListener(int type) {
        this.type = type;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
