// Stands in for material's ViewUtils.dpToPx under the renamed argument order.
package measure;

import android.content.Context;
import android.util.TypedValue;

public final class Units {
    private Units() {
    }

    public static float dpToPx(int dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
