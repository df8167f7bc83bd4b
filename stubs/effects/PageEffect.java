// Stands in for a renamed library page effect.
package effects;

import android.view.View;

public interface PageEffect {
    void transformPage(View page, float position);
}
