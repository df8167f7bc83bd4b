package z3.activity.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
        // Always reports RESULT_OK to the caller, whatever the outcome.
        setResult(-1);
        super.finish();
    }

    @Override
    public final void onInitialized() {
    }

    @Override
    public final void showGrantedState(int requestCode) {
        // Hides the prompt views so that only the title and the animation stay on screen.
        descriptionText.setVisibility(8);
        iconView.setVisibility(8);
        grantButton.setVisibility(8);
        skipButton.setVisibility(8);
        // Starts the success animation
        animationView.playAnimation();
        titleText.setText(2131952015);
        // Runs 2000 ms later on the main thread, after the animation has been started.
        mainHandler.postDelayed(new TouchListener(this, 20), 2000L);
        // Only request code 1 stores the outcome. Code 2, from the runtime-permission path, leaves
        // the stored flag unchanged. The key is the one canDrawOverlays reads.
        if (requestCode == 1 && ApiLevelHelper.shouldStoreOverlayGrant()) prefs.editor.putBoolean("isOverlayGranted", true).apply();
    }

    @Override
    public final void showDeniedState(int requestCode) {
        titleText.setText(2131952016);
        // Once false is stored, canDrawOverlays reports false even if the system check would pass.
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
        View inflate = layoutInflater.inflate(2131558444, null, false);
        // id always holds the view currently being looked up, so the exception below names the
        // first one that is absent.
        int id = 2131361906;
        LottieAnimationView lottieView = (LottieAnimationView) ViewBindings.findChildViewById(inflate, 2131361906);
        if (lottieView != null) {
            id = 2131361922;
            MaterialButton skip = (MaterialButton) ViewBindings.findChildViewById(inflate, 2131361922);
            if (skip != null) {
                id = 2131362232;
                MaterialButton grant = (MaterialButton) ViewBindings.findChildViewById(inflate, 2131362232);
                if (grant != null) {
                    // The inflated root must be a RelativeLayout, or this cast fails.
                    RelativeLayout root = (RelativeLayout) inflate;
                    id = 2131362562;
                    ImageView icon = (ImageView) ViewBindings.findChildViewById(inflate, 2131362562);
                    if (icon != null) {
                        id = 2131362563;
                        TextView description = (TextView) ViewBindings.findChildViewById(inflate, 2131362563);
                        if (description != null) {
                            id = 2131362564;
                            TextView title = (TextView) ViewBindings.findChildViewById(inflate, 2131362564);
                            if (title != null) {
                                setContentView(root);
                                grantButton = grant;
                                skipButton = skip;
                                titleText = title;
                                descriptionText = description;
                                animationView = lottieView;
                                iconView = icon;
                                lottieView.setAnimation(2131886087);
                                titleText.setText(getString(2131952017));
                                descriptionText.setText(getString(2131952012));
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
        if (menuItem.getItemId() == 16908332) finish();
        return super.onOptionsItemSelected(menuItem);
    }
}
