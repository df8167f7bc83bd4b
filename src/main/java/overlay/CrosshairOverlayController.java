/*
 * Runs the on-screen crosshair overlay and its floating control panel for an OverlayService. The
 * constructor loads opacity, rotation and size from the shared CrossHairSettings preferences. Each
 * apply and move method writes its change back to those preferences, then pushes it onto
 * crosshairView or its window layoutParams when they exist. inflateControlView builds the panel,
 * gives click, seek-bar and touch listeners a reference to this controller, and adds the panel
 * through RenlaDorDrawer. hideControlView removes only the panel, while stop removes every view
 * the drawer holds, ends the notification and broadcasts the status.
 */
package overlay;

import androidx.core.app.ServiceCompat;

import androidx.viewbinding.ViewBindings;

import app.R;
import common.BillingController;

import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import app.CrossHairSettings;
import app.service.OverlayService;
import z3.ui.indicatorSeekbar.IndicatorSeekBar;
import z3.activity.settings.floating.window.FloatingWindowActivity;
import z3.fragment.generator.utils.SegmentedCircleView;
import binding.LayoutBinder;
import androidx.core.content.ContextCompat;
import imaging.AppUpdateManagerHolder;
import controls.ButtonBinding;
import layout.LayoutParamsFactory;
import platform.ApiLevelHelper;

public final class CrosshairOverlayController {
    /**
     * Picks the panel layout: 2 shows only the circle and any other value shows the full controls.
     * It is static, so every controller instance shares it, and it is reloaded from preferences
     * each time the panel is inflated.
     */
    public static int controlVisibility = 4;
    /**
     * Size used when mode is 2 and applied as a scale of value / 10, so 10 means scale 1.0. Its
     * current value is also the fallback when the preference is missing.
     */
    public static int crossHairProSize = 10;
    /**
     * Rotation in degrees, shared statically and saved under "crossHairRotation".
     */
    public static int crossHairRotation;
    /**
     * Size used by modes other than 2, where the window side is size * 14 pixels; the default 10
     * gives a 140 by 140 window.
     */
    public static int crossHairSize;
    /**
     * Only stop assigns it here, setting it to null; the apply methods check it for null so their
     * values are still saved when no crosshair view exists.
     */
    public View crosshairView;
    public View controlView;
    public LinearLayout controlLayout;
    /**
     * Step value read from the "offset" preference, 5 when unset, and shown in the offset text of
     * the panel.
     */
    public int offset;
    public SegmentedCircleView circleView;
    public TextView coordinatesText;
    public final OverlayService overlayService;
    
    public float initialOpacity = 0.0f;
    public float opacity = 1.0f;
    public int touchMode = 0;
    /**
     * 2 moves the view inside its window with setX/setY and scales it, while any other value moves
     * and resizes the window itself.
     */
    public final int mode;
    public final CrossHairSettings settings;
    /**
     * Window parameters of the crosshair; updateWindowPosition dereferences them, so they must be
     * set before it runs.
     */
    public WindowManager.LayoutParams layoutParams = null;
    /**
     * Built by LayoutParamsFactory each time the panel is inflated and used to add the panel
     * window.
     */
    public WindowManager.LayoutParams controlLayoutParams = null;
    /**
     * When non-null, stop ends its notification, clears its fields and then drops this reference.
     */
    public BillingController notifier = null;
    public String backgroundColorName;
    // Mode 1 only: the stored crosshair image (Base64), its tint and the ambient level
    public String crosshairImage;
    public int crosshairColor;
    public float ambientColorLevel;

    public CrosshairOverlayController(OverlayService context, int mode) {
        this.overlayService = context;
        this.mode = mode;
        this.settings = CrossHairSettings.getInstance();
        // Loaded here, so the overlay is built with the saved values before the panel exists
        SharedPreferences prefs = settings.prefs;
        this.opacity = prefs.getFloat("crossHairOpacity", 1.0f);
        crossHairRotation = prefs.getInt("crossHairRotation", 0);
        crossHairSize = prefs.getInt("crossHairSize", 10);
        // The key here is "crosshairProSize", spelled differently from "crossHairSize"; the
        // current static value, 10 unless already changed, is the default.
        crossHairProSize = prefs.getInt("crosshairProSize", crossHairProSize);
    }

    /**
     * Tears down the whole overlay: all drawer views, the cached view references, the foreground
     * notification and, when a context is given, sends a status broadcast.
     */
    public final void stop(OverlayService context) {
        RenlaDorDrawer drawer = RenlaDorDrawer.from(overlayService);
        ArrayList views = (ArrayList) drawer.views;
        // Loops over a copy so that drawer.removeView can change drawer.views during the loop
        // without a ConcurrentModificationException.
        List<View> viewsCopy = new ArrayList<View>(views);
        for (View v : viewsCopy) {
            drawer.removeView(v);
        }

        // Emptying the list afterwards leaves the drawer with no references to removed views.
        views.clear();
        this.crosshairView = null;
        this.controlView = null;
        this.circleView = null;
        this.layoutParams = null;

        BillingController notifier = this.notifier;
        // Notification teardown needs both a notifier and a context; with a null context only the
        // view cleanup above happens.
        if (notifier != null && context != null) {
            if (ApiLevelHelper.isAtLeastO()) {
                if (Build.VERSION.SDK_INT >= 24) {
                    // STOP_FOREGROUND_REMOVE takes the service out of the foreground and also
                    // removes its notification.
                    ServiceCompat.stopForeground(context, ServiceCompat.STOP_FOREGROUND_REMOVE);
                } else {
                    context.stopForeground(true);
                }
            } else {
                // Before O the service is not stopped from the foreground here; instead every
                // notification posted through the manager held by notifier is cancelled.
                NotificationManager mgr = (NotificationManager) notifier.notificationManager;
                if (mgr != null) {
                    mgr.cancelAll();
                }
            }
            // Clearing these makes a second stop call skip this whole block.
            notifier.notificationManager = null;
            notifier.notification = null;
            this.notifier = null;
        }
        if (context != null) {
            // Status 1 is broadcast, and setPackage limits delivery to receivers in this app.
            Intent intent = new Intent("action_overlay_status");
            intent.setPackage(overlayService.getPackageName());
            intent.putExtra("overlay_status", 1);
            overlayService.sendBroadcast(intent);
        }
    }

    /**
     * Removes only the panel window and hides the notification, leaving the crosshair in place. If
     * the panel is then detached it broadcasts control status 2 to this app. controlView is
     * cleared last, so the attachment check still sees the removed view.
     */
    public final void hideControlView() {
        RenlaDorDrawer.from(overlayService).removeView(this.controlView);
        BillingController notifier = this.notifier;
        if (notifier != null) {
            notifier.setNotificationVisible(false);
        }
        View cv = this.controlView;
        if (cv != null && !cv.isAttachedToWindow()) {
            Intent intent = new Intent("action_overlay_control_status");
            intent.putExtra("overlay_control_status", 2);
            intent.setPackage(overlayService.getPackageName());
            overlayService.sendBroadcast(intent);
        }
        this.controlView = null;
    }

    /**
     * Needs layoutParams and crosshairView to be set first, or this throws. With CENTER gravity the
     * saved x and y are offsets from the screen center.
     */
    public final void updateWindowPosition() {
        this.layoutParams.gravity = Gravity.CENTER;
        // Mode 2 moves the view inside its window by translation; the window stays centered at
        // offset zero.
        if (mode == 2) {
            this.crosshairView.setX(settings.prefs.getFloat("x", 0.0f));
            this.crosshairView.setY(settings.prefs.getFloat("y", 0.0f));
        } else {
            // The cast truncates toward zero, so a saved x of 12.7 becomes 12 and -3.9 becomes -3.
            this.layoutParams.x = (int) settings.prefs.getFloat("x", 0.0f);
            this.layoutParams.y = (int) settings.prefs.getFloat("y", 0.0f);
        }
        RenlaDorDrawer.from(overlayService).updateViewLayout(this.crosshairView, this.layoutParams);
    }

    /**
     * Builds "X:<x> ~ Y:<y>" from the saved center offsets, with %.0f rounding to whole numbers; x
     * 12.6 and y -3.2 give "X:13 ~ Y:-3". coordinatesText must already be set.
     */
    public final void updateCoordinateText() {
        StringBuilder SBuilder = new StringBuilder("X:");
        TextView textView = this.coordinatesText;
        SBuilder.append(String.format("%.0f", settings.prefs.getFloat("x", 0f)));
        SBuilder.append(" ~ Y:");
        SBuilder.append(String.format("%.0f", settings.prefs.getFloat("y", 0f)));
        textView.setText(SBuilder);
    }

    /**
     * Inflates the panel, checks every required child, stores the key ones in fields, applies
     * saved preferences, wires listeners and adds the panel window. It returns the added panel or
     * null.
     */
    public final View inflateControlView() {

        // Inflate the layout using LayoutInflater
        LayoutInflater inflater = LayoutInflater.from(this.overlayService);
        // A null parent with attachToRoot false means the root gets no parent layout params; it is
        // sized later by controlLayoutParams when added as a window.
        View layoutView = inflater.inflate(R.layout.overlay_control_panel, null, false);

        // Look up the child views
        SegmentedCircleView circleView = (SegmentedCircleView) ViewBindings.findChildViewById(layoutView, R.id.panel_circle);
        LinearLayout dragHandle = (LinearLayout) ViewBindings.findChildViewById(layoutView, R.id.panel_drag_handle);
        TextView coordinatesText = (TextView) ViewBindings.findChildViewById(layoutView, R.id.panel_coordinates);
        View dpadView = ViewBindings.findChildViewById(layoutView, R.id.panel_dpad);
        LinearLayout controlLayout = (LinearLayout) ViewBindings.findChildViewById(layoutView, R.id.panel_controls);
        ImageView opacityIcon = (ImageView) ViewBindings.findChildViewById(layoutView, R.id.panel_opacity_icon);
        ImageView rotationIcon = (ImageView) ViewBindings.findChildViewById(layoutView, R.id.panel_rotation_icon);
        ImageView sizeIcon = (ImageView) ViewBindings.findChildViewById(layoutView, R.id.panel_size_icon);
        LinearLayout opacityLayoutContainer = (LinearLayout) ViewBindings.findChildViewById(layoutView, R.id.panel_opacity_row);
        LinearLayout rotationLayoutContainer = (LinearLayout) ViewBindings.findChildViewById(layoutView, R.id.panel_rotation_row);
        LinearLayout sizeLayoutContainer = (LinearLayout) ViewBindings.findChildViewById(layoutView, R.id.panel_size_row);
        LinearLayout controlsContainer = (LinearLayout) ViewBindings.findChildViewById(layoutView, R.id.panel_controls_container);
        LinearLayout topControlLayout = (LinearLayout) ViewBindings.findChildViewById(layoutView, R.id.panel_top_controls);
        View offsetView = ViewBindings.findChildViewById(layoutView, R.id.panel_offset);
        ImageView minimizeIcon = (ImageView) ViewBindings.findChildViewById(layoutView, R.id.panel_minimize);
        IndicatorSeekBar indicatorSeekBarOpacity = (IndicatorSeekBar) ViewBindings.findChildViewById(layoutView, R.id.panel_opacity_seekbar);
        IndicatorSeekBar indicatorSeekBarRotation = (IndicatorSeekBar) ViewBindings.findChildViewById(layoutView, R.id.panel_rotation_seekbar);
        IndicatorSeekBar indicatorSeekBarSize = (IndicatorSeekBar) ViewBindings.findChildViewById(layoutView, R.id.panel_size_seekbar);
        ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(layoutView, R.id.panel_close);
        ImageView resetIcon = (ImageView) ViewBindings.findChildViewById(layoutView, R.id.panel_reset);
        ImageView settingsIcon = (ImageView) ViewBindings.findChildViewById(layoutView, R.id.panel_settings);
        ImageView visibilityIcon = (ImageView) ViewBindings.findChildViewById(layoutView, R.id.panel_visibility);

        // All views are required
        if (circleView != null && dragHandle != null && coordinatesText != null && 
                dpadView != null && controlLayout != null && opacityIcon != null && rotationIcon != null && 
                sizeIcon != null && opacityLayoutContainer != null && rotationLayoutContainer != null && 
                sizeLayoutContainer != null && controlsContainer != null && topControlLayout != null && 
                offsetView != null && minimizeIcon != null && indicatorSeekBarOpacity != null && 
                indicatorSeekBarRotation != null && indicatorSeekBarSize != null && 
                closeIcon != null && resetIcon != null && settingsIcon != null && visibilityIcon != null) {

            // Now assign the views to the variables
            this.controlView = (LinearLayout) layoutView;
            // Fields are only assigned once every child is known to exist.
            this.controlLayout = controlLayout;
            this.circleView = circleView;
            this.coordinatesText = coordinatesText;
        } else {
            // Report the first required view that is missing
            int missingId;
            // The checks follow the order of the condition above, so the first missing view in
            // that order is named.
            if (circleView == null) {
                missingId = R.id.panel_circle;
            } else if (dragHandle == null) {
                missingId = R.id.panel_drag_handle;
            } else if (coordinatesText == null) {
                missingId = R.id.panel_coordinates;
            } else if (dpadView == null) {
                missingId = R.id.panel_dpad;
            } else if (controlLayout == null) {
                missingId = R.id.panel_controls;
            } else if (opacityIcon == null) {
                missingId = R.id.panel_opacity_icon;
            } else if (rotationIcon == null) {
                missingId = R.id.panel_rotation_icon;
            } else if (sizeIcon == null) {
                missingId = R.id.panel_size_icon;
            } else if (opacityLayoutContainer == null) {
                missingId = R.id.panel_opacity_row;
            } else if (rotationLayoutContainer == null) {
                missingId = R.id.panel_rotation_row;
            } else if (sizeLayoutContainer == null) {
                missingId = R.id.panel_size_row;
            } else if (controlsContainer == null) {
                missingId = R.id.panel_controls_container;
            } else if (topControlLayout == null) {
                missingId = R.id.panel_top_controls;
            } else if (offsetView == null) {
                missingId = R.id.panel_offset;
            } else if (minimizeIcon == null) {
                missingId = R.id.panel_minimize;
            } else if (indicatorSeekBarOpacity == null) {
                missingId = R.id.panel_opacity_seekbar;
            } else if (indicatorSeekBarRotation == null) {
                missingId = R.id.panel_rotation_seekbar;
            } else if (indicatorSeekBarSize == null) {
                missingId = R.id.panel_size_seekbar;
            } else if (closeIcon == null) {
                missingId = R.id.panel_close;
            } else if (resetIcon == null) {
                missingId = R.id.panel_reset;
            } else if (settingsIcon == null) {
                missingId = R.id.panel_settings;
            } else {
                missingId = R.id.panel_visibility;
            }
            // getResourceName turns the id into its full resource name, so a layout that lacks a
            // view fails here with a readable message.
            throw new NullPointerException("Missing required view with ID: " + layoutView.getResources().getResourceName(missingId));
        }

        // The d-pad and offset rows are separate child layouts, each bound through its own binder
        // class to reach its buttons.
        LayoutBinder bindDpad = LayoutBinder.bind(dpadView);
        ButtonBinding offsetBinding = ButtonBinding.bind(offsetView);

        // Load preferences
        SharedPreferences prefs = this.settings.prefs;
        this.offset = this.settings.prefs.getInt("offset", 5);
        // The saved position indexes this colour-name array, with 0 when unset; a position past
        // the end throws. The chosen name is later passed to Color.parseColor for non-subscribers.
        String[] androidColors = overlayService.getResources().getStringArray(R.array.floating_window_bg_colors);
        String backgroundColorName = androidColors[prefs.getInt("floatingWindowBgColorPosition", 0)];

        // Each row toggle defaults to visible; "rootLayoutVisibility" shows or hides the whole top
        // control row.
        boolean isOpacityEnabled = prefs.getBoolean("opacityVisibility", true);
        boolean isSizeEnabled = prefs.getBoolean("sizeVisibility", true);
        boolean isRotationEnabled = prefs.getBoolean("rotationVisibility", true);
        boolean isShowAllControlEnabled = prefs.getBoolean("rootLayoutVisibility", true);

        ImageView imageView = (ImageView) bindDpad.centerButton;
        imageView.setVisibility(View.VISIBLE);

        topControlLayout.setVisibility(isShowAllControlEnabled ? View.VISIBLE : View.GONE);
        opacityLayoutContainer.setVisibility(isOpacityEnabled ? View.VISIBLE : View.GONE);
        sizeLayoutContainer.setVisibility(isSizeEnabled ? View.VISIBLE : View.GONE);
        rotationLayoutContainer.setVisibility(isRotationEnabled ? View.VISIBLE : View.GONE);

        ImageView actionButton = (ImageView) offsetBinding.actionButton;
        TextView offsetText = (TextView) offsetBinding.offsetText;
        ImageView decreaseBtn = (ImageView) offsetBinding.decreaseButton;
        ImageView increaseBtn = (ImageView) offsetBinding.increaseButton;

        // One click listener serves every button and receives the views it updates, such as the
        // offset text and the three seek bars.
        ControlClickListener controlClickListener = new ControlClickListener(this, imageView, actionButton, offsetText, decreaseBtn, increaseBtn, indicatorSeekBarOpacity, indicatorSeekBarSize, indicatorSeekBarRotation);
        // Runs after coordinatesText was assigned above, which this call needs.
        updateCoordinateText();

        int pos;
        int[] resIds;
        // The PRO d-pad images need both a subscription and the saved style "PRO"; without a
        // subscription the basic position and image array are used even if "PRO" is saved.
        if (settings.isSubscribed() && prefs.getString("dpadStyle", "BASIC").equals("PRO")) {
            pos = prefs.getInt("dpadStyleProPosition", 0);
            resIds = FloatingWindowActivity.proStyleResIds;
        } else {
            pos = prefs.getInt("dpadStylePosition", 0);
            resIds = FloatingWindowActivity.basicStyleResIds;
        }

        ImageView btnTopL = (ImageView) bindDpad.topButton;
        ImageView btnLeftL = (ImageView) bindDpad.leftButton;
        ImageView btnRightL = (ImageView) bindDpad.rightButton;
        ImageView btnBottomL = (ImageView) bindDpad.bottomButton;

        // Check if the position is valid
        if (pos < resIds.length) {
            btnTopL.setImageResource(resIds[pos]);
            btnLeftL.setImageResource(resIds[pos]);
            btnRightL.setImageResource(resIds[pos]);
            btnBottomL.setImageResource(resIds[pos]);
        }

        offsetText.setText(String.valueOf(offset));

        // Set click listeners
        minimizeIcon.setOnClickListener(controlClickListener);
        closeIcon.setOnClickListener(controlClickListener);
        btnTopL.setOnClickListener(controlClickListener);
        btnLeftL.setOnClickListener(controlClickListener);
        btnRightL.setOnClickListener(controlClickListener);
        btnBottomL.setOnClickListener(controlClickListener);
        imageView.setOnClickListener(controlClickListener);
        decreaseBtn.setOnClickListener(controlClickListener);
        actionButton.setOnClickListener(controlClickListener);
        increaseBtn.setOnClickListener(controlClickListener);
        resetIcon.setOnClickListener(controlClickListener);
        visibilityIcon.setOnClickListener(controlClickListener);
        settingsIcon.setOnClickListener(controlClickListener);

        // The three seek bars share one listener, which is also handed the size bar.
        SeekBarListener seekBarListener = new SeekBarListener(this, indicatorSeekBarSize);
        indicatorSeekBarOpacity.setOnSeekChangeListener(seekBarListener);
        indicatorSeekBarSize.setOnSeekChangeListener(seekBarListener);
        indicatorSeekBarRotation.setOnSeekChangeListener(seekBarListener);

        // The drag handle, the d-pad container and the circle share one touch listener tied to
        // this controller.
        TouchListener listener = new TouchListener(this);
        dragHandle.setOnTouchListener(listener);
        ((ConstraintLayout) bindDpad.container).setOnTouchListener(listener);

        this.circleView.setOnTouchListener(listener);
        // Defaults when unset: line opacity 255, radius 18 and line width 2.0.
        this.circleView.setSegmentLineOpacity(prefs.getInt("segmented_circle_opacity", 255));
        this.circleView.setCircleRadius(prefs.getInt("segmented_circle_radius", 18));
        this.circleView.setSegmentLineWidth(prefs.getFloat("segmented_circle_width", 2.0f));
        this.circleView.setSegmentRandomColor(prefs.getBoolean("is_random_circle_color", false));
        // This idle colour is replaced below in both the subscribed and unsubscribed branches.
        this.circleView.setSegmentColor(overlayService.getColor(R.color.idle_action));
        this.circleView.setEnableCircleImage(true);

        // The stored image string is decoded here, but the bitmap is only used below when a
        // subscriber has picked the custom image option.
        Bitmap b = AppUpdateManagerHolder.decodeBitmap(prefs.getString("circle_image_bitmap", overlayService.getString(R.string.default_circle_image)));
        this.circleView.setCircleImageBitmap(AppUpdateManagerHolder.drawableToBitmap(overlayService.getResources().getDrawable(R.drawable.default_cir, null)));

        // Subscribers get the saved gap, segment count, colour, animations and image choice;
        // others get only the colour named by the panel background setting.
        if (settings.isSubscribed()) {
            this.circleView.setGapAngle(prefs.getFloat("segmented_circle_gap", 1.0f));
            this.circleView.setSegmentCount(prefs.getInt("segmented_line_count", 6));
            this.circleView.setSegmentColor(prefs.getInt("selected_circle_color", ContextCompat.getColor(overlayService, R.color.idle_action)));
            this.circleView.setRotationAnimation(prefs.getBoolean("segmented_circle_rotation", false));
            this.circleView.setRotateImageEnabled(prefs.getBoolean("segmented_circle_image_rotation", false));
            // The stored bitmap is used only when the custom image option is selected
            this.circleView.setCircleImageBitmap(prefs.getInt("selected_image_option", R.id.radioDefaultImage) != R.id.radioCustomImage ? AppUpdateManagerHolder.drawableToBitmap(overlayService.getResources().getDrawable(R.drawable.default_cir, null)) : b);
        } else {
            this.circleView.setSegmentColor(Color.parseColor(backgroundColorName));
        }

        // The size bar shows the size that belongs to the current mode, crossHairProSize for mode
        // 2 and crossHairSize otherwise.
        indicatorSeekBarSize.setProgress(this.mode != 2 ? crossHairSize : crossHairProSize);
        indicatorSeekBarOpacity.setProgress(this.opacity);
        indicatorSeekBarRotation.setProgress(crossHairRotation);

        // Same rule as setControlVisibility: 2 hides the controls and shows the circle, anything
        // else does the opposite.
        controlVisibility = prefs.getInt("crosshairOverlayControlVisibility", 4);
        this.controlLayout.setVisibility(controlVisibility == 2 ? View.GONE : View.VISIBLE);
        this.circleView.setVisibility(controlVisibility == 2 ? View.VISIBLE : View.GONE);

        this.controlLayout.setBackgroundResource(R.drawable.panel_background);
        com.bumptech.glide.d_2.E(this.overlayService, this.controlLayout, backgroundColorName);

        this.controlLayoutParams = LayoutParamsFactory.defaultLayoutParams();

        // If the panel is already attached, controlView is cleared and null is returned; otherwise
        // the panel is added as a window and returned.
        if (!this.controlView.isAttachedToWindow()) {
            RenlaDorDrawer.from(overlayService).addView(this.controlView, this.controlLayoutParams);
        } else {
           this.controlView = null;
        }

        return this.controlView;
    }

    /** Saves the opacity and applies it to the crosshair. */
    public final void applyOpacity(float value) {
        this.opacity = value;
        // The preference is written before the null check, so the value is kept even without a
        // crosshair view.
        settings.editor.putFloat("crossHairOpacity", value).apply();
        if (this.crosshairView != null) {
            this.crosshairView.setAlpha(value);
        }
    }

    /**
     * Saves the size and applies it: mode 2 scales the view in tenths, other modes resize the
     * window to size * 14 pixels.
     */
    public final void applySize(int value) {
        if (mode == 2) {
            crossHairProSize = value;
            settings.editor.putInt("crosshairProSize", value).apply();
            if (this.crosshairView != null) {
                // For example a value of 15 scales the view to 1.5 times its size and 5 halves it.
                this.crosshairView.setScaleX(value / 10.0f);
                this.crosshairView.setScaleY(value / 10.0f);
            }
        } else {
            crossHairSize = value;
            settings.editor.putInt("crossHairSize", value).apply();
            // Without window parameters the size is only saved, not applied.
            if (this.layoutParams != null) {
                // A value of 10 gives a 140 by 140 pixel window.
                this.layoutParams.width = this.layoutParams.height = value * 14;
                RenlaDorDrawer.from(overlayService).updateViewLayout(this.crosshairView, this.layoutParams);
            }
        }
    }

    /** Saves the rotation in degrees and applies it to the crosshair. */
    public final void applyRotation(int value) {
        crossHairRotation = value;
        settings.editor.putInt("crossHairRotation", value).apply();
        if (this.crosshairView != null) {
            // The view rotates about its pivot, which is its center unless set otherwise.
            this.crosshairView.setRotation(value);
        }
    }

    /** Moves the crosshair by the given pixels from its saved position and saves the new one. */
    public final void moveBy(float dx, float dy) {
        // The new position is the saved one plus the delta, so a saved x of 100 with dx -5 becomes
        // 95, measured from the screen center.
        settings.editor.putFloat("x", settings.prefs.getFloat("x", 0.0f) + dx)
                .putFloat("y", settings.prefs.getFloat("y", 0.0f) + dy).apply();
        // The window is only moved when both of its references exist, because updateWindowPosition
        // dereferences them.
        if (this.layoutParams != null && this.crosshairView != null) {
            updateWindowPosition();
        }
        if (this.coordinatesText != null) {
            updateCoordinateText();
        }
    }

    /** Value 2 shows only the circle, value 4 the full controls; the choice is saved. */
    public final void setControlVisibility(int value) {
        controlVisibility = value;
        settings.editor.putInt("crosshairOverlayControlVisibility", value).apply();
        // The choice is saved even without a panel, and the next inflateControlView reads it back.
        if (this.controlLayout != null && this.circleView != null) {
            this.controlLayout.setVisibility(value == 2 ? View.GONE : View.VISIBLE);
            this.circleView.setVisibility(value == 2 ? View.VISIBLE : View.GONE);
        }
    }

}
