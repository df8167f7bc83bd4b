/*
 * Screen with a single action button whose state depends on StringHelper.isResetAvailable. When
 * that returns true, the button shows a reset label, the hint is shown and a ClickHandler is
 * attached. Otherwise the screen shows the finished state with no listener. resetState switches an
 * already-built screen to that same finished state, so it relies on onCreate having stored
 * actionButton and hintText. The class inherits BaseActivity's setup but leaves both permission
 * callbacks and onCrosshairSelected empty.
 */
package z3.core.widget.crosshair.activity.settings;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.play.core.appupdate.b_2;

import databinding.ToolbarBinding;

import helpers.StringHelper;

import listeners.ClickHandler;

import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.activity.base.BaseActivity;
import z3.core.widget.crosshair.db.room.model.CustomCrosshair;

public class CoreSettingsActivity extends BaseActivity {
    public static final int defaultMode3 = 0;

    /**
     * Assigned in onCreate only after every required view passes its check; resetState
     * dereferences it.
     */
    public MaterialButton actionButton;
    public TextView hintText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // id tracks the latest lookup, so the exception at the end names the view that was absent.
        int id;

        View rootView = getLayoutInflater().inflate(R.layout.activity_core_settings, null, false);
        id = R.id.toolbar;
        // The toolbar view is wrapped with ToolbarBinding.bind so that its toolbar member can be
        // passed to w() once the layout is shown.
        View toolbarViewMergedChild = b_2.q(rootView, id);
        if (toolbarViewMergedChild != null) {
            ToolbarBinding toolbarBinding =
                    ToolbarBinding.bind(toolbarViewMergedChild);

            id = R.id.grantAdjustmentOverlay;
            MaterialButton actionButton = (MaterialButton) b_2.q(rootView, id);
            if (actionButton != null) {
                id = R.id.imageView;
                // The image view and the three header text views must be present for setup to
                // continue.
                ImageView imageView = (ImageView) b_2.q(rootView, id);
                if (imageView != null) {
                    id = R.id.itemHint;
                    TextView hintText = (TextView) b_2.q(rootView, id);
                    if (hintText != null) {
                        id = R.id.textView;
                        TextView headerText = (TextView) b_2.q(rootView, id);
                        if (headerText != null) {
                            id = R.id.textView2;
                            TextView subHeaderText = (TextView) b_2.q(rootView, id);
                            if (subHeaderText != null) {
                                id = R.id.textView3;
                                TextView subSubHeaderText = (TextView) b_2.q(rootView, id);
                                if (subSubHeaderText != null) {

                                    ConstraintLayout rootViewGroup =
                                            ((ConstraintLayout) rootView);
                                    // The layout is set only after all seven checks pass, so a
                                    // layout lacking one of these views is never shown.
                                    setContentView(rootViewGroup);

                                    w(((MaterialToolbar) toolbarBinding.toolbar));
                                    if (u() != null) {
                                        u().D0(true);
                                        u().G0(R.drawable.ic_back);
                                    }

                                    this.hintText = hintText;
                                    this.actionButton = actionButton;
                                    // Example: when isResetAvailable returns false, the button
                                    // opens with the done label, a white fill and a black stroke,
                                    // the hint is gone and no click listener is set. This matches
                                    // what resetState produces.
                                    if (StringHelper.isResetAvailable(this)) {
                                        actionButton.setText(getString(R.string.reset_now_plain));
                                        hintText.setVisibility(View.VISIBLE);
                                        // The listener is built from this activity and 22 and is
                                        // attached only in this branch.
                                        actionButton.setOnClickListener(new ClickHandler(this, 22));
                                    } else {
                                        actionButton.setText(R.string.reset_done);
                                        actionButton.setBackgroundColor(getColor(R.color.white));
                                        actionButton.setStrokeColor(
                                                ColorStateList.valueOf(getColor(R.color.black)));
                                        hintText.setVisibility(View.GONE);
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; id holds that lookup's id.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @Override
    public final void onCrosshairSelected(int crosshairMode,
                                          CustomCrosshair customCrosshair) {
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void resetState() {
        actionButton.setText(R.string.reset_done);
        actionButton.setBackgroundColor(getColor(R.color.white));
        actionButton.setStrokeColor(ColorStateList.valueOf(getColor(R.color.black)));
        hintText.setVisibility(View.GONE);
        actionButton.setOnClickListener(null);
    }

    @Override
    public final void onPermissionGranted(int permissionCode) {

    }

    @Override
    public final void onPermissionDenied(int permissionCode) {

    }
}
