// Stands in for material's FloatingActionButtonImpl (package-private there, renamed): follows the
// button's rotation so that its shadow turns with it.
package app.ui.rotation;

import android.view.View;

public final class RotatingViewHelper {
    public final View view;
    public float rotation;
    public int shadowRotation;

    public RotatingViewHelper(View view) {
        this.view = view;
    }

    public void onRotationChanged() {
        shadowRotation = (int) view.getRotation();
    }
}
