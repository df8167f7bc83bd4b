/*
 * Core settings screen with a single action button. onCreate binds the views, throws with the name
 * of the first missing one, and sets the toolbar. It then picks a state: when
 * OverlayChecker.shouldShowCoreSettings is true, the button shows the action text, the status text
 * is shown and clicks go to a ClickHandler; otherwise the button takes the done look.
 * onInitialized applies the same done look later and also removes the click listener. The other
 * BaseActivity hooks do nothing here.
 */
package z3.activity.settings;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;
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
        // Matches the done branch of onCreate, and also clears the listener because the action
        // branch set one.
        actionButton.setText(R.string.battery_optimization_done);
        actionButton.setBackgroundColor(getColor(R.color.core_settings_done_background));
        actionButton.setStrokeColor(ColorStateList.valueOf(getColor(R.color.core_settings_done_stroke)));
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
        View inflate = getLayoutInflater().inflate(R.layout.activity_core_settings, null, false);
        int id = R.id.appBarLayout;
        // The app bar is found as a plain View and wrapped by ToolbarHolder, whose target is cast
        // to MaterialToolbar below.
        View toolbarView = ViewBindings.findChildViewById(inflate, R.id.appBarLayout);
        if (toolbarView != null) {
            ToolbarHolder toolbarHolder = ToolbarHolder.bindToolbar(toolbarView);
            // id always holds the view being looked up, so the exception at the end names the one
            // that was missing.
            id = R.id.core_settings_button;
            MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.core_settings_button);
            if (button != null) {
                id = R.id.core_settings_image;
                // This view and the title, text and hint views below are only checked for
                // presence; none of them is kept.
                if (ViewBindings.findChildViewById(inflate, R.id.core_settings_image) != null) {
                    id = R.id.core_settings_status;
                    TextView status = (TextView) ViewBindings.findChildViewById(inflate, R.id.core_settings_status);
                    if (status != null) {
                        id = R.id.core_settings_title;
                        if (ViewBindings.findChildViewById(inflate, R.id.core_settings_title) != null) {
                            id = R.id.core_settings_text;
                            if (ViewBindings.findChildViewById(inflate, R.id.core_settings_text) != null) {
                                id = R.id.core_settings_hint;
                                if (ViewBindings.findChildViewById(inflate, R.id.core_settings_hint) != null) {
                                    // The layout root must be a ConstraintLayout for this cast.
                                    setContentView((ConstraintLayout) inflate);
                                    setSupportActionBar((MaterialToolbar) toolbarHolder.target);
                                    // getSupportActionBar may return null, hence the check.
                                    if (getSupportActionBar() != null) {
                                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
                                    }
                                    statusText = status;
                                    actionButton = button;
                                    // On the action path onCreate returns early, so the done
                                    // styling below is skipped.
                                    if (OverlayChecker.shouldShowCoreSettings(this)) {
                                        actionButton.setText(getString(R.string.battery_optimization_action));
                                        statusText.setVisibility(View.VISIBLE);
                                        actionButton.setOnClickListener(new ClickHandler(this, 17));
                                        return;
                                    }
                                    // No listener was set on this path, so none needs clearing,
                                    // unlike in onInitialized.
                                    actionButton.setText(R.string.battery_optimization_done);
                                    actionButton.setBackgroundColor(getColor(R.color.core_settings_done_background));
                                    actionButton.setStrokeColor(ColorStateList.valueOf(getColor(R.color.core_settings_done_stroke)));
                                    statusText.setVisibility(8);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the matching item calls finish; the superclass still handles every selection.
        if (menuItem.getItemId() == 16908332) finish();
        return super.onOptionsItemSelected(menuItem);
    }

}
