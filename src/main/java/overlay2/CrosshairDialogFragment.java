/*
 * Builds a feature-preview dialog: a layout with a preview area, a text view and two buttons, then
 * fills the preview according to mode (3 adds a rotating crosshair, 1 adds a slider-driven ambient
 * image, any other value leaves it empty). mode and enabled are read once in onCreateView, so they
 * must be set before the view is created. The activity reference comes from onAttach or onCreate
 * and is used by onCreateDialog, the crosshair view and ButtonClickListener. In mode 1 a Handler
 * posts hideRunnable after 200 ms; SliderChangeListener cancels it on user changes, and
 * onDestroyView removes it and clears both references.
 */
package overlay2;

import androidx.viewbinding.ViewBindings;

import app.R;
import app.accessibility.ScrollRunnable;
import app.crosshair.view.CrosshairView;
import util.Utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

public class CrosshairDialogFragment extends DialogFragment {
    public AppCompatActivity activity;
    public FrameLayout container;
    public int mode;
    public ScrollRunnable hideRunnable = new ScrollRunnable(this, 23);
    public Handler handler;
    public Slider slider;
    public TextView textview2;
    public boolean enabled;
    public float level = 0.0f;
    public boolean visible = true;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Keeps an activity already set and takes the context only when it is an
        // AppCompatActivity.
        if (this.activity == null && (context instanceof AppCompatActivity)) {
            this.activity = (AppCompatActivity) context;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fallback when onAttach got another kind of context; the cast throws if the host activity
        // is not an AppCompatActivity.
        if (this.activity == null) {
            this.activity = (AppCompatActivity) getActivity();
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog d = new Dialog(requireContext(), getTheme());
        d.setTitle((CharSequence) null);
        int bars = this.activity.getColor(R.color.dialog_window_background);
        // The background is set only when the dialog has a window.
        if (d.getWindow() != null) {
            d.getWindow().setBackgroundDrawable(new ColorDrawable(bars));
        }
        return d;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.dialog_feature_preview, viewGroup, false);
        this.container = (FrameLayout) inflate.findViewById(R.id.preview_container);
        this.textview2 = (TextView) inflate.findViewById(R.id.preview_text);
        MaterialButton buttonFree = (MaterialButton) inflate.findViewById(R.id.button_free);
        MaterialButton buttonPurchase = (MaterialButton) inflate.findViewById(R.id.button_purchase);
        ButtonClickListener buttonFreeClickListener = new ButtonClickListener(this, 0);
        ButtonClickListener buttonPurchaseClickListener = new ButtonClickListener(this, 1);
        buttonFree.setOnClickListener(buttonFreeClickListener);
        buttonPurchase.setOnClickListener(buttonPurchaseClickListener);
        // 0 is View.VISIBLE and 8 is View.GONE, so unless enabled is true the purchase button
        // takes no space at all.
        int visible = 0;
        if (!this.enabled) {
            visible = 8;
        }
        buttonPurchase.setVisibility(visible);
        // Any mode other than 3 or 1 leaves the preview container empty.
        if (this.mode == 3) {
            addCrosshairRotation();
        } else if (this.mode == 1) {
            addAmbientColorControl();
        }
        return inflate;
    }

    // Mode 3: a crosshair preview with rotating outer lines
    private void addCrosshairRotation() {
        // Inflated without a parent and added to the container only at the end, so a missing view
        // throws before anything is attached.
        View root = getLayoutInflater().inflate(R.layout.preview_rotation, (ViewGroup) null, false);
        RelativeLayout layout = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.rotation_preview);
        if (layout == null) {
            String resourceName = root.getResources().getResourceName(R.id.rotation_preview);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        CrosshairView crosshair = new CrosshairView(this.activity);
        // -2 is WRAP_CONTENT on both axes and gravity 17 is CENTER, so the crosshair sits centred
        // at its own size.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(-2, -2);
        layout.setGravity(17);
        layout.addView(crosshair, lp);
        crosshair.setEnableOuterLines(true);
        crosshair.startOuterLinesRotation(1, true);
        this.container.addView(rootLayout);
    }

    // Mode 1: a slider that updates the ambient preview image
    private void addAmbientColorControl() {
        View root = getLayoutInflater().inflate(R.layout.preview_ambient, (ViewGroup) null, false);
        // Tracks which lookup is running, so the exception below names the first view not found:
        // the slider if absent, otherwise the image.
        int missingId = R.id.ambient_preview_slider;
        Slider slider = (Slider) ViewBindings.findChildViewById(root, R.id.ambient_preview_slider);
        if (slider != null) {
            missingId = R.id.ambient_preview_image;
            ImageView view = (ImageView) ViewBindings.findChildViewById(root, R.id.ambient_preview_image);
            if (view != null) {
                LinearLayout layout = (LinearLayout) root;
                // The handler is created only here, so in other modes it stays null, which
                // onDestroyView checks for.
                this.handler = new Handler();
                this.slider = slider;
                this.textview2.setText("Ambient Mode, Enhance crosshair visual appearance");
                // -1 is opaque white as an ARGB int, and SRC_IN tints every non-transparent pixel
                // of the image that colour.
                view.setColorFilter(-1, PorterDuff.Mode.SRC_IN);
                // Built once from a string resource and handed to the listener, which works from
                // this same bitmap on every change.
                Bitmap bitmap = Utils.bitmapFromString(getString(R.string.ambient_preview_image));
                this.slider.addOnChangeListener(new SliderChangeListener(this, view, bitmap));
                // Runs hideRunnable after 200 ms unless a user change on the slider cancels it
                // first.
                this.handler.postDelayed(this.hideRunnable, 200L);
                this.container.addView(layout);
                return;
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Null unless the ambient branch ran.
        if (this.handler != null) {
            this.handler.removeCallbacks(this.hideRunnable);
        }
        this.hideRunnable = null;
        this.handler = null;
    }
}
