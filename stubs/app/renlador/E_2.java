// Stands in for a renamed library holder of the button a click is passed on to.
package app.renlador;

import android.view.View;

public class E_2 {
    public final View b;

    public E_2(View b) {
        this.b = b;
    }
}
