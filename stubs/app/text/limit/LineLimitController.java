// Stands in for DivKit's AdaptiveMaxLines (renamed): caps a text view's lines once its text runs
// past the limit, from a pre-draw listener that it removes when the layout is done.
package app.text.limit;

import android.view.ViewTreeObserver;

import app.widget.text.LabelTextView;

public final class LineLimitController {
    public final LabelTextView textView;
    public LineLimits limits;
    public boolean pending;
    public ViewTreeObserver.OnPreDrawListener preDrawListener;

    public LineLimitController(LabelTextView textView) {
        this.textView = textView;
    }

    public void finishLayout() {
        if (preDrawListener != null) {
            textView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
            preDrawListener = null;
        }
    }
}
