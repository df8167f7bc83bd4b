// Stands in for a renamed library two-state button: its state and the listener of its changes.
package app.renlador;

import checkable.OnCheckedListener;

public class ButtonHolder {
    public boolean checked;
    public OnCheckedListener listener;

    public void setChecked(boolean checked) {
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        if (listener != null) {
            listener.onCheckedChanged(checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedListener listener) {
        this.listener = listener;
    }
}
