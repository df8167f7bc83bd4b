package app.ui.adapter;

import android.widget.CompoundButton;

import z3.fragment.main.model.AppInfo;

/**
 * Switch of an app row (kind 0): marks the app chosen or not.
 */
public final class ControlClickListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public ControlClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        ((AppInfo) target).setSelected(checked);
    }
}
