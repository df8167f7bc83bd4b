// Stands in for androidx.core's AccessibilityViewCommand in its renamed one-argument shape.
package accessibility;

import android.view.View;

public interface ViewCommand {
    boolean perform(View view);
}
