// Stands in for material's DropdownMenuEndIconDelegate (package-private there): its icon opens or closes the dropdown.
package T2;

import android.widget.AutoCompleteTextView;

public class j_2 {
    public AutoCompleteTextView autoCompleteTextView;

    public void u() {
        if (autoCompleteTextView == null) {
            return;
        }
        if (autoCompleteTextView.isPopupShowing()) {
            autoCompleteTextView.dismissDropDown();
        } else {
            autoCompleteTextView.showDropDown();
        }
    }
}
