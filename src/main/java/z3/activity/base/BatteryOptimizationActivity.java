package z3.activity.base;

import app.R;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.O_2;

import app.callback.CallbackAdapter;

import app.clicks.ClickHandler;

public class BatteryOptimizationActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * A field initializer runs at construction, early enough for registering a result launcher.
     */
    public final ActivityResultLauncher launcher = registerForActivityResult(new O_2(3), new CallbackAdapter(this, 13));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558431);
        Toolbar toolbar = findViewById(2131362831);
        setSupportActionBar(toolbar);

        if (g() != null) {
            g().I0(true);
            g().J0();
            g().L0(2131230987);
        }
        findViewById(2131362745).setOnClickListener(new ClickHandler(this, 15));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up button closes the screen, and every item still goes on to the superclass.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

}
