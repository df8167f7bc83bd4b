// Stands in for a renamed slide-transition callback: x gives the position a view slides to.
package o5;

import android.view.View;
import android.view.ViewGroup;

public interface o_2 {
    float x(int gravity, View view, ViewGroup sceneRoot);
}
