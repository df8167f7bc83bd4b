/*
 * Pre-draw callback whose kind selects one of three targets. Kind 0 tells a CoordinatorLayout that
 * its children changed, and kind 1 adjusts a LabelTextView's maximum lines through its
 * LineLimitController. Any other kind re-checks a RotatingViewHelper's rotation. Only kind 1 can
 * return false, which cancels the current draw so the text is laid out again first.
 */
package app.ui.behavior;

import app.ui.rotation.RotatingViewHelper;

import android.text.TextUtils;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.text.limit.LineLimitController;
import app.text.limit.LineLimits;

import app.widget.text.LabelTextView;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int kind;
    public final Object target;

    public PreDrawListener(Object o, int n) {
        this.kind = n;
        this.target = o;
    }

    @Override
    public final boolean onPreDraw() {
        switch (this.kind) {
            case 0:
                androidx.coordinatorlayout.widget.CoordinatorLayoutAccess.onChildViewsChanged((CoordinatorLayout) this.target, 0);
                return true;
            case 1:
                LineLimitController controller = (LineLimitController) this.target;
                LineLimits limits = controller.limits;
                boolean result = true;
                if (limits != null) {
                    LabelTextView textView = controller.textView;
                    if (!TextUtils.isEmpty(textView.getText())) {
                        // pending means the previous pass changed maxLines and cancelled drawing,
                        // so this pass finishes layout, clears the flag and lets the draw proceed.
                        if (controller.pending) {
                            controller.finishLayout();
                            controller.pending = false;
                        } else {
                            // Only cap the lines once the text exceeds the limit plus the allowed extra lines
                            int maxLines = limits.maxLines;
                            // For example, with maxLines 3 and extraLines 1, text of 5 lines is
                            // capped at 3, while 4 lines keep an unlimited count.
                            if (!(textView.getLineCount() > limits.extraLines + maxLines)) {
                                maxLines = Integer.MAX_VALUE;
                            }
                            // Only a limit that differs from the current one is applied, and then
                            // the draw is skipped; an equal limit finishes layout at once.
                            if (maxLines != textView.getMaxLines()) {
                                textView.setMaxLines(maxLines);
                                controller.pending = true;
                                result = false;
                            } else {
                                controller.finishLayout();
                            }
                        }
                    }
                }
                return result;
            default:
                RotatingViewHelper helper = (RotatingViewHelper) this.target;
                float rotation = helper.view.getRotation();
                // onRotationChanged runs only when the rotation differs from the value stored at
                // the last pre-draw, and the new value is stored first.
                if (helper.rotation != rotation) {
                    helper.rotation = rotation;
                    helper.onRotationChanged();
                }
                return true;
        }
    }
}
