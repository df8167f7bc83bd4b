/*
 * A Spinner that notifies its item-selected listener only for selections the listener did not
 * cause from code: setSelection unhooks the listener, selects, and then reattaches the copy kept
 * in onItemSelectedListener.
 */
package z3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

public class ManualSelectSpinner extends AppCompatSpinner {
    public AdapterView.OnItemSelectedListener onItemSelectedListener;

    public ManualSelectSpinner(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        // The field keeps the listener because setSelection temporarily registers null with the
        // superclass and needs this copy to restore it.
        this.onItemSelectedListener = listener;
        super.setOnItemSelectedListener(listener);
    }

    // Selection changes made in code do not notify the listener.
    @Override
    public final void setSelection(int i, boolean z) {
        super.setOnItemSelectedListener((AdapterView.OnItemSelectedListener) null);
        super.setSelection(i, z);
        super.setOnItemSelectedListener(this.onItemSelectedListener);
    }

    @Override
    public void setSelection(int i) {
        // The order matters: clear, select, then restore. Restoring first would report the change.
        super.setOnItemSelectedListener((AdapterView.OnItemSelectedListener) null);
        super.setSelection(i);
        super.setOnItemSelectedListener(this.onItemSelectedListener);
    }
}
