// Stands in for the renamed interpolator DivKit gives a fade-and-slide transition set.
package R4;

import android.view.animation.AccelerateDecelerateInterpolator;

public final class c_2 extends AccelerateDecelerateInterpolator {
}
