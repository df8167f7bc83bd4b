// Stands in for DivKit's DivBorderDrawer (renamed): the drawer of a view's border and shadow, with
// the view and the display metrics its sizes are measured in.
package app.renlador;

import android.util.DisplayMetrics;
import android.view.View;

public final class RenlaDorDrawer {
    public final View view;
    private final DisplayMetrics metrics;

    public RenlaDorDrawer(View view, DisplayMetrics metrics) {
        this.view = view;
        this.metrics = metrics;
    }

    public DisplayMetrics getResolver() {
        return metrics;
    }
}
