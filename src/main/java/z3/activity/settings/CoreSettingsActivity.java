package z3.activity.settings;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import toolbar.ToolbarHolder;

import checks.OverlayChecker;

import app.clicks.ClickHandler;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

import z3.activity.base.BaseActivity;
import z3.room.model.CustomCrosshair;

public class CoreSettingsActivity extends BaseActivity {
    public static final int DEFAULT_VALUE3 = 0;
    public TextView statusText;
    public MaterialButton actionButton;

    @Override
    public final void onInitialized() {
        actionButton.setText(2131951654);
        actionButton.setBackgroundColor(getColor(2131099681));
        actionButton.setStrokeColor(ColorStateList.valueOf(getColor(2131099679)));
        statusText.setVisibility(View.GONE);
        actionButton.setOnClickListener(null);
    }

    @Override
    public final void showGrantedState(int requestCode) {
    }

    @Override
    public final void showDeniedState(int requestCode) {
    }

    @Override
    public final void onCrosshairSelected(int position, CustomCrosshair customCrosshair) {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(2131558430, null, false);
        // id tracks the view being looked up, so the exception names the first absent one.
        int id = 2131361912;
        View toolbarView = ViewBindings.findChildViewById(inflate, 2131361912);
        if (toolbarView != null) {
            ToolbarHolder toolbarHolder = ToolbarHolder.bindToolbar(toolbarView);
            id = 2131362214;
            MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(inflate, 2131362214);
            if (button != null) {
                id = 2131362266;
                // Some views are only checked for presence and not kept, but each of them must
                // still exist in the layout.
                if (ViewBindings.findChildViewById(inflate, 2131362266) != null) {
                    id = 2131362755;
                    TextView status = (TextView) ViewBindings.findChildViewById(inflate, 2131362755);
                    if (status != null) {
                        id = 2131362804;
                        if (ViewBindings.findChildViewById(inflate, 2131362804) != null) {
                            id = 2131362805;
                            if (ViewBindings.findChildViewById(inflate, 2131362805) != null) {
                                id = 2131362806;
                                if (ViewBindings.findChildViewById(inflate, 2131362806) != null) {
                                    // The inflated root must be a ConstraintLayout, or this cast
                                    // fails.
                                    setContentView((ConstraintLayout) inflate);
                                    setSupportActionBar((MaterialToolbar) toolbarHolder.target);
                                    if (getSupportActionBar() != null) {
                                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                        getSupportActionBar().setHomeAsUpIndicator(2131230987);
                                    }
                                    statusText = status;
                                    actionButton = button;
                                    // The button gets a click handler only in this branch.
                                    // Otherwise it keeps none and is shown with the inactive
                                    // colours.
                                    if (OverlayChecker.shouldShowCoreSettings(this)) {
                                        actionButton.setText(getString(2131951803));
                                        statusText.setVisibility(View.VISIBLE);
                                        actionButton.setOnClickListener(new ClickHandler(this, 17));
                                        return;
                                    }
                                    actionButton.setText(2131951654);
                                    actionButton.setBackgroundColor(getColor(2131099681));
                                    actionButton.setStrokeColor(ColorStateList.valueOf(getColor(2131099679)));
                                    statusText.setVisibility(8);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is absent.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == 16908332) finish();
        return super.onOptionsItemSelected(menuItem);
    }

}
