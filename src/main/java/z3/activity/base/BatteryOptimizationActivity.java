/*
 * Battery optimization screen: a layout with a toolbar whose home arrow closes the screen, and one
 * button whose clicks go to a ClickHandler; the result launcher is created together with the
 * activity.
 */
package z3.activity.base;

import app.R;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.activity.result.contract.ActivityResultContracts;

import app.callback.CallbackAdapter;

import app.clicks.ClickHandler;

public class BatteryOptimizationActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * A field initializer registers during construction, before the activity starts, as the
     * activity result API requires.
     */
    public final ActivityResultLauncher launcher = registerForActivityResult((androidx.activity.result.contract.ActivityResultContract) new ActivityResultContracts.StartActivityForResult(), new CallbackAdapter(this, 13));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_battery_optimizations);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The action bar may be null, so the back arrow setup is guarded.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        }
        findViewById(R.id.ignore_battery_opt_button).setOnClickListener(new ClickHandler(this, 15));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Closing on the home item still lets the superclass handle the selection.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

}
