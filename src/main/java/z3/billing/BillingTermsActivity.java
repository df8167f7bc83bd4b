/*
 * Shows the billing terms screen. It inflates its layout, installs the bound toolbar as the action
 * bar with a back arrow, and finishes when the arrow is tapped.
 */
package z3.billing;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;

import toolbar.ToolbarHolder;

import app.R;

public class BillingTermsActivity extends AppCompatActivity {
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final View view = getLayoutInflater().inflate(R.layout.activity_progressive_view, null, false);
        // Only the toolbar container is required; without it onCreate throws a
        // NullPointerException that names the missing resource.
        View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar_container);
        if (toolbarView == null) {
            String resourceName = view.getResources().getResourceName(R.id.toolbar_container);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        final ToolbarHolder toolbarHolder = ToolbarHolder.bindToolbar(toolbarView);
        setContentView((LinearLayout) view);
        setSupportActionBar((MaterialToolbar) toolbarHolder.target);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_round_arrow_back_24);
        }
    
    }
    
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Tapping home finishes the activity, and the item is still handed to the superclass
        // afterwards.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
