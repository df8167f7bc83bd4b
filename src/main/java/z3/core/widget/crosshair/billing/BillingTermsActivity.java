/*
 * Displays the billing terms screen: it inflates a layout, installs its toolbar as the action bar
 * with an up arrow, and finishes when the arrow is tapped.
 */
package z3.core.widget.crosshair.billing;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.play.core.appupdate.b_2;

import databinding.ToolbarBinding;

public class BillingTermsActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558433, null, false);
        View toolbarView = b_2.q(view, 2131361913);
        // Without the toolbar the screen cannot set its action bar, so creation fails with a
        // NullPointerException naming the missing resource.
        if (toolbarView == null) {
            String resourceName = view.getResources().getResourceName(2131361913);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ToolbarBinding binding = ToolbarBinding.bind(toolbarView);
        // The layout's root must be a LinearLayout for this cast to succeed.
        setContentView((LinearLayout) view);
        setSupportActionBar((MaterialToolbar) binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(2131230987);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home and finishes the screen;
        // the base handler still runs for every item.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
