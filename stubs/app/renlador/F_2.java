// Stands in for DivKit's Div2View, renamed: the view a div layout is built into.
package app.renlador;

import android.content.Context;
import android.widget.FrameLayout;

public class F_2 extends FrameLayout {
    public F_2(Context context) {
        super(context);
    }
}
