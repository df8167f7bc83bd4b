/*
 * Launcher-icon settings screen. onCreate requires a switch and a toolbar in its layout and shows
 * the stored appLauncherEnabled value on the switch. It then hands later changes to a
 * LauncherToggleListener, together with a ToolbarBinding built from the root, the switch and the
 * inner toolbar binding. The preference is read once, at creation; what happens on each change is
 * left to the listener.
 */
package z3.core.widget.crosshair.activity.settings;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.play.core.appupdate.b_2;

import databinding.ToolbarBinding;

import toggles.LauncherToggleListener;

import z3.core.widget.crosshair.AppPreferences;
import z3.core.widget.crosshair.R;

public class LaunchSettingsActivity extends AppCompatActivity {
    public static final int defaultMode = 0;
    public AppPreferences prefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // prefs must be set before the switch reads appLauncherEnabled below.
        prefs = AppPreferences.getInstance();

        // id tracks the latest lookup, so the exception at the end names the absent view.
        int id;
        View rootView = getLayoutInflater().inflate(R.layout.activity_launch_settings, null, false);
        id = R.id.toggleButton;
        MaterialSwitch toggleButton = (MaterialSwitch) b_2.q(rootView, id);
        if (toggleButton != null) {
            id = R.id.toolbar;
            View toolbarViewMergedChild = b_2.q(rootView, id);
            if (toolbarViewMergedChild != null) {
                ToolbarBinding toolbarBinding =
                        ToolbarBinding.bind(toolbarViewMergedChild);

                // This second ToolbarBinding packs the root layout, the switch and the inner
                // toolbar binding into one object for the listener.
                ToolbarBinding viewNamed =
                        new ToolbarBinding(((LinearLayout) rootView),
                                toggleButton, toolbarBinding);
                LinearLayout rootViewGroup = ((LinearLayout) rootView);
                setContentView(rootViewGroup);

                // The toolbar passed to w() comes from the inner binding, not from viewNamed.
                w(((MaterialToolbar) toolbarBinding.toolbar));
                if (u() != null) {
                    u().D0(true);
                    u().G0(R.drawable.ic_back);
                }

                // An absent key counts as enabled. The checked state is set before the listener is
                // attached, so restoring it does not fire a change.
                toggleButton.setChecked(prefs.preferences.getBoolean("appLauncherEnabled", true));
                toggleButton.setOnCheckedChangeListener(new LauncherToggleListener(this, viewNamed));
                return;
            }
        }
        // Reached when either lookup returned null; id holds that lookup's id.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
