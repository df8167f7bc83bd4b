// Stands in for DivKit's Div2View, the root view of a div; its errors go to the log.
package views;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class DivRootView extends FrameLayout {
    public DivRootView(Context context) {
        super(context);
    }

    public void reportError(Throwable error) {
        Log.e("Div2View", String.valueOf(error.getMessage()), error);
    }
}
