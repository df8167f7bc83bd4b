/*
 * One checked-change listener reused for several targets, chosen by the type code given at
 * construction. Type 0 treats the target as the floating window activity, toggling its section
 * layouts and saved visibility flags. Types 1 and 2 copy the state onto a CheckBoxPreference or
 * SwitchPreference, and any other value onto a SwitchPreferenceCompat. Each branch casts the
 * target, so its class must match the type.
 */
package ui.listeners;

import android.widget.CompoundButton;

import androidx.preference.CheckBoxPreference;
import androidx.preference.SwitchPreference;
import androidx.preference.SwitchPreferenceCompat;

import app.R;
import z3.activity.settings.floating.window.FloatingWindowActivity;

public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener
{
    public final int type;
    public final Object target;
    
    public SettingsCheckListener(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }
    
    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
        // type selects which kind of target this listener serves
        switch(this.type) {
            case 0:
                // The button id picks the opacity, size or rotation section; an id matching none
                // changes no section but still runs the panel check below.
                final int id = compoundButton.getId();
                final FloatingWindowActivity activity = (FloatingWindowActivity) target;
                if (id == R.id.opacity_checkbox) {
                    // 0 and 8 are View.VISIBLE and View.GONE; the same boolean is persisted so the
                    // section's visibility survives in preferences.
                    activity.opacityLayout.setVisibility(b ? 0 : 8);
                    activity.settings.editor.putBoolean("opacityVisibility", b).apply();
                } else if (id == R.id.size_checkbox) {
                    activity.sizeLayout.setVisibility(b ? 0 : 8);
                    activity.settings.editor.putBoolean("sizeVisibility", b).apply();
                } else if (id == R.id.rotation_checkbox) {
                    activity.rotationLayout.setVisibility(b ? 0 : 8);
                    activity.settings.editor.putBoolean("rotationVisibility", b).apply();
                }
                // Hide the whole panel once every section is hidden
                if (activity.opacityLayout.getVisibility() == 8 && activity.sizeLayout.getVisibility() == 8 && activity.rotationLayout.getVisibility() == 8) {
                    activity.rootLayout.setVisibility(8);
                    activity.settings.editor.putBoolean("rootLayoutVisibility", b).apply();
                    return;
                }
                // At least one section is still visible, so the panel is shown and saved as
                // visible.
                activity.rootLayout.setVisibility(0);
                activity.settings.editor.putBoolean("rootLayoutVisibility", true).apply();
                return;
            case 1:
                ((CheckBoxPreference) this.target).setChecked(b);
                return;
            case 2:
                ((SwitchPreference) this.target).setChecked(b);
                return;
            default:
                ((SwitchPreferenceCompat) this.target).setChecked(b);
        }
    }
}
