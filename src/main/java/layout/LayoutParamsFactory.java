package layout;

import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;

import platform.ApiLevelHelper;

/**
 * Window params of the floating control panel.
 */
public final class LayoutParamsFactory {
    private LayoutParamsFactory() {
    }

    /**
     * A wrap-content overlay window at the top left that takes no key focus, so the game keeps
     * the keyboard and the back button. Its x and y move it when dragged.
     */
    public static WindowManager.LayoutParams defaultLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                ApiLevelHelper.isAtLeastO() ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        return params;
    }
}
