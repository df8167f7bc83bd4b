// Stands in for material's ClearTextEndIconDelegate (package-private there): the text field it clears.
package T2;

import android.widget.EditText;

public class d_2 {
    public EditText i;

    // Refreshes the end icon; the stand-in draws none, so there is nothing to refresh.
    public void q() {
    }
}
