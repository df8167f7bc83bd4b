/*
 * Shows the battery-optimization screen with a toolbar and one button that gets a ClickHandler
 * built from this activity and 20. Unlike BaseActivity, its permissionLauncher is created when the
 * object is constructed, not in onCreate.
 */
package z3.core.widget.crosshair.activity.base;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.result.c_2;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.O_2;

import callbacks.ActivityResultHandler;

import listeners.ClickHandler;

import z3.core.widget.crosshair.R;

public class BatteryOptimizationActivity extends AppCompatActivity {
    public static final int defaultMode = 0;
    /**
     * As a final field initializer it exists before onCreate and is never cleared.
     */
    public final c_2 permissionLauncher =
            (c_2) q(new O_2(3), new ActivityResultHandler(this, 6));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery_optimizations);
        Toolbar toolbar = findViewById(R.id.battery_optimization_toolbar);
        w(toolbar);
        // u() is called again for each of the three lines, and all three are skipped when it
        // returns null.
        if (u() != null) {
            u().D0(true);
            u().E0();
            u().G0(R.drawable.ic_back);
        }

        findViewById(R.id.ignore_battery_opt_button).setOnClickListener(new ClickHandler(this, 20));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home item finishes this screen, and the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
