// Stands in for material's PasswordToggleEndIconDelegate (package-private there): the password field it shows or hides.
package T2;

import android.widget.EditText;

public class v_2 {
    public EditText f;

    // Refreshes the end icon; the stand-in draws none, so there is nothing to refresh.
    public void q() {
    }
}
