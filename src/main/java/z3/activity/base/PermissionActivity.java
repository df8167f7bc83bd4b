/*
 * Screen that asks for a permission and shows the outcome. onCreate finds each required view,
 * throws naming the first one missing, and gives both buttons one ClickHandler. A granted result
 * plays the animation and posts a delayed task; a denied one asks the user to retry. For request
 * code 1, when ApiLevelHelper says the grant is stored, both hooks write the isOverlayGranted flag
 * that BaseActivity.canDrawOverlays reads. finish is overridden so each call sets a result first.
 */
package z3.activity.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.R;
import app.clicks.ClickHandler;
import clicks.TouchListener;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import helpers.ApiLevelHelper;

import androidx.viewbinding.ViewBindings;

import z3.room.model.CustomCrosshair;

@SuppressLint({"ObsoleteSdkInt"})
public class PermissionActivity extends BaseActivity {
    public static final int DEFAULT_VALUE2 = 0;
    public MaterialButton grantButton, skipButton;
    public TextView titleText, descriptionText;
    public LottieAnimationView animationView;
    public ImageView iconView;

    @Override
    public final void finish() {
        // Setting the result here covers each call to finish(), including the one from the toolbar
        // item below.
        setResult(-1);
        super.finish();
    }

    @Override
    public final void onInitialized() {
    }

    @Override
    public final void showGrantedState(int requestCode) {
        descriptionText.setVisibility(8);
        iconView.setVisibility(8);
        grantButton.setVisibility(8);
        skipButton.setVisibility(8);
        // Starts the success animation
        animationView.playAnimation();
        titleText.setText(R.string.permission_granted);
        // After 2000 ms a clicks.TouchListener, not the adcallbacks one that BaseActivity uses,
        // runs on BaseActivity's main-thread handler.
        mainHandler.postDelayed(new TouchListener(this, 20), 2000L);
        // Results routed through BaseActivity.onRequestPermissionsResult arrive as code 2, so they
        // never reach this write.
        if (requestCode == 1 && ApiLevelHelper.shouldStoreOverlayGrant()) prefs.editor.putBoolean("isOverlayGranted", true).apply();
    }

    @Override
    public final void showDeniedState(int requestCode) {
        titleText.setText(R.string.retry_permission);
        // Storing false makes canDrawOverlays return false even when the system would allow
        // overlays, because the saved flag takes precedence.
        if (requestCode == 1 && ApiLevelHelper.shouldStoreOverlayGrant())
            prefs.editor.putBoolean("isOverlayGranted", false).apply();
    }

    @Override
    public final void onCrosshairSelected(int position, CustomCrosshair customCrosshair) {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        View inflate = layoutInflater.inflate(R.layout.activity_permission_animation, null, false);
        int id = R.id.permission_animation;
        // Before each lookup, id is set to the view being sought, so it names the failing view;
        // e.g. if permission_button_grant is absent, the exception names permission_button_grant.
        LottieAnimationView lottieView = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.permission_animation);
        if (lottieView != null) {
            id = R.id.permission_button_deny;
            MaterialButton skip = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.permission_button_deny);
            if (skip != null) {
                id = R.id.permission_button_grant;
                MaterialButton grant = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.permission_button_grant);
                if (grant != null) {
                    // The layout root must be a RelativeLayout for this cast.
                    RelativeLayout root = (RelativeLayout) inflate;
                    id = R.id.permissionIcon;
                    ImageView icon = (ImageView) ViewBindings.findChildViewById(inflate, R.id.permissionIcon);
                    if (icon != null) {
                        id = R.id.permissionDescription;
                        TextView description = (TextView) ViewBindings.findChildViewById(inflate, R.id.permissionDescription);
                        if (description != null) {
                            id = R.id.permissionStatus;
                            TextView title = (TextView) ViewBindings.findChildViewById(inflate, R.id.permissionStatus);
                            if (title != null) {
                                // The content view is set only after every required view was
                                // found, so a broken layout never appears half bound.
                                setContentView(root);
                                grantButton = grant;
                                skipButton = skip;
                                titleText = title;
                                descriptionText = description;
                                animationView = lottieView;
                                iconView = icon;
                                lottieView.setAnimation(R.raw.animw);
                                titleText.setText(getString(R.string.permission_again));
                                descriptionText.setText(getString(R.string.permission_desc));
                                ClickHandler clickHandler = new ClickHandler(this, 16);
                                grantButton.setOnClickListener(clickHandler);
                                skipButton.setOnClickListener(clickHandler);
                                // Skipping is offered only on the first launch
                                boolean showSkip = prefs.prefs.getBoolean("firstLaunch", true);
                                skipButton.setVisibility(showSkip ? 0 : 8);
                                return;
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
        // finish() here goes through the override above, so a result is set before closing.
        if (menuItem.getItemId() == 16908332) finish();
        return super.onOptionsItemSelected(menuItem);
    }
}
