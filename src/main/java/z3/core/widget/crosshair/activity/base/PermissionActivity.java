/*
 * Full-screen permission prompt built on BaseActivity. onCreate inflates a layout, requires six
 * views, stores them in fields and fills in the animation, texts and buttons. The grant and deny
 * outcomes arrive through onPermissionGranted and onPermissionDenied, which update those same
 * views. For code 1 on API 26 and 27 they also store the isOverlayGranted flag that
 * BaseActivity.isOverlayPermissionGranted reads. Every finish reports RESULT_OK.
 */
package z3.core.widget.crosshair.activity.base;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.play.core.appupdate.b_2;

import io.appmetrica.analytics.impl.Jn;

import listeners.ClickHandler;

import z3.core.widget.crosshair.AppPreferences;
import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.db.room.model.CustomCrosshair;

@SuppressLint("ObsoleteSdkInt")
public class PermissionActivity extends BaseActivity {
    public static final int defaultMode2 = 0;
    public LottieAnimationView animationView;
    public TextView statusText, descriptionText;
    public ImageView iconView;
    public MaterialButton primaryButton, secondaryButton;
    public AppPreferences prefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        prefs = AppPreferences.getInstance();
        super.onCreate(savedInstanceState);

        View rootView =
                getLayoutInflater().inflate(R.layout.activity_permission_animation, null, false);
        // id always holds the id of the latest lookup, so if a check fails, the exception at the
        // end names that view.
        int id;
        id = R.id.permission_animation;
        LottieAnimationView animationView = (LottieAnimationView) b_2.q(rootView, id);
        if (animationView != null) {
            id = R.id.permission_button_deny;
            MaterialButton secondaryButton = (MaterialButton) b_2.q(rootView, id);
            if (secondaryButton != null) {
                id = R.id.permission_button_grant;
                MaterialButton primaryButton = (MaterialButton) b_2.q(rootView, id);
                if (primaryButton != null) {
                    RelativeLayout rootViewGroup = ((RelativeLayout) rootView);

                    id = R.id.permissionIcon;
                    ImageView iconView = (ImageView) b_2.q(rootView, id);
                    if (iconView != null) {
                        id = R.id.permissionDescription;
                        TextView descriptionText = (TextView) b_2.q(rootView, id);
                        if (descriptionText != null) {
                            id = R.id.permissionStatus;
                            TextView statusText = (TextView) b_2.q(rootView, id);
                            if (statusText != null) {

                                // The layout is shown only after all six views are confirmed
                                // non-null.
                                setContentView(rootViewGroup);

                                // Fields are filled only here. The grant and deny callbacks
                                // dereference them, so those callbacks fail with
                                // NullPointerException if they run before onCreate completes.
                                this.primaryButton = primaryButton;
                                this.secondaryButton = secondaryButton;
                                this.statusText = statusText;
                                this.descriptionText = descriptionText;
                                this.animationView = animationView;
                                this.iconView = iconView;

                                animationView.setAnimation(R.raw.animw);
                                statusText.setText(getString(R.string.permission_again));
                                descriptionText.setText(getString(R.string.permission_desc));

                                // One listener instance, built from this activity and 21, serves
                                // both buttons.
                                ClickHandler onClickListener = new ClickHandler(this, 21);
                                primaryButton.setOnClickListener(onClickListener);
                                secondaryButton.setOnClickListener(onClickListener);
                                // A missing firstLaunch key counts as true, so the deny button
                                // shows unless the key has been stored as false.
                                boolean firstLaunch = prefs.preferences.getBoolean("firstLaunch", true);
                                secondaryButton.setVisibility(firstLaunch ? View.VISIBLE : View.GONE);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id is the id of that lookup.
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
    }

    @Override
    public final void onPermissionGranted(int permissionCode) {
        // Everything except the status text and the animation is hidden, leaving only the outcome
        // on screen.
        descriptionText.setVisibility(View.GONE);
        iconView.setVisibility(View.GONE);
        primaryButton.setVisibility(View.GONE);
        secondaryButton.setVisibility(View.GONE);

        LottieAnimationView view = animationView;
        view.o.add(com.airbnb.lottie.g.PLAY_OPTION);
        view.i.j();

        statusText.setText(R.string.permission_granted);
        // The Jn task runs 2000 ms later on the looper of the thread that calls this method.
        new Handler().postDelayed(new Jn(this, 5), 2000L);

        // Only code 1 stores the flag. BaseActivity forwards request 103 as code 2, so that path
        // leaves the flag unchanged.
        if (permissionCode == 1) {
            int apiVersion = Build.VERSION.SDK_INT;
            if (apiVersion == 26 || apiVersion == 27) {
                prefs.editor.putBoolean("isOverlayGranted", true).apply();
            }
        }
    }

    @Override
    public final void onPermissionDenied(int permissionCode) {
        // The buttons keep their current visibility; only the status text changes here.
        statusText.setText(R.string.retry_permission);
        // Set overlay status as false for API 26 and 27
        if (permissionCode == 1) {
            int apiVersion = Build.VERSION.SDK_INT;
            if (apiVersion == 26 || apiVersion == 27) {
                prefs.editor.putBoolean("isOverlayGranted", false).apply();
            }
        }
    }

    @Override
    public final void finish() {
        // RESULT_OK is set on every exit, including the home item and a denial, so a caller cannot
        // tell the outcomes apart by result code.
        setResult(RESULT_OK);
        super.finish();
    }
}
