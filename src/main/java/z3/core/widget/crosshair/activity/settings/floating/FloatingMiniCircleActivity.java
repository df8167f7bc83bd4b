/*
 * Lets the user edit a segmented circle crosshair shown live in a SegmentedCircleView. onCreate
 * inflates the screen and builds four option pages in this order: sliders, color, circle image and
 * animation. It restores every control from AppPreferences, pushes the stored values into the
 * preview, and hands the pages to a ViewPager tied to a TabLayout. The widget fields filled in
 * onCreate are reused later by onActivityResult, so results can only be handled after onCreate has
 * completed. A picked image goes from request code 1 to CropActivity under code 69 and is stored
 * as a string, and a billing result under code 126 unlocks the controls that onCreate disabled for
 * non-pro users.
 */
package z3.core.widget.crosshair.activity.settings.floating;

import C.h_2;

import E.j_2;

import listeners.SliderChangeListener;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import c2.g;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.v_2;
import com.google.android.play.core.appupdate.b_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;

import callbacks.CheckboxChangeListener;
import callbacks.CheckedChangeListener;
import callbacks.ClickListener;
import callbacks.PopupMenuItemListener;

import databinding.ToolbarBinding;
import imaging.BitmapUtils;
import colors.ColorFormatter;
import adapters.CircleImagePagerAdapter;

import z3.core.widget.crosshair.App;
import z3.core.widget.crosshair.AppPreferences;
import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.activity.CropActivity;
import z3.core.widget.crosshair.billing.BillingActivity;
import z3.core.widget.crosshair.fragment.generator.utils.SegmentedCircleView;
import z3.core.widget.crosshair.ui.CustomViewPager;

/**
 * Holds the widgets and values that onCreate wires up and that onActivityResult later changes.
 * Control changes are routed to listener objects built with this instance and an integer code, and
 * these objects are given this activity with all its public fields.
 */
public class FloatingMiniCircleActivity extends AppCompatActivity {

    /**
     * Preferences holder taken from AppPreferences.getInstance() in onCreate. Its preferences
     * member supplies every restored value, and its editor member receives the image choices
     * written after a crop.
     */
    public AppPreferences settings;

    /**
     * Tab captions by page index. onCreate adds the pages in this same order and indexes this
     * array with each page position, so a page added without a matching entry here would make the
     * title loop throw ArrayIndexOutOfBoundsException.
     */
    public final String[] tabTitles = { "Settings", "Color", "Circle Image", "Animation" };

    /**
     * Live preview taken from the main layout in onCreate. onCreate sets its color, image and
     * rotation, and onActivityResult sets its image again after a crop.
     */
    public SegmentedCircleView circleView;

    /**
     * Segment color read from "selected_circle_color". When that key is absent, the value resolved
     * for R.color.segment_circle_color_code is used; the same value is passed to the preview and
     * to the color labels.
     */
    public int circleColor;
    /**
     * Gap slider. It is disabled in onCreate for non-pro users and enabled again only by a 126
     * result that carries isSubscribed set to true.
     */
    public Slider gapSlider;
    /**
     * Line-count slider. It is gated the same way as gapSlider, and its value is stored as an int
     * under "segmented_line_count".
     */
    public Slider lineCountSlider;
    /**
     * Color picker button. It gets a ClickListener with code 2, is disabled for non-pro users, and
     * its label is set only when the pick-color mode is checked.
     */
    public MaterialButton colorButton;
    /**
     * Card that previews the picked color. It gets a ClickListener with code 3 and is gated for
     * pro status together with colorButton.
     */
    public MaterialCardView colorPreviewCard;
    /**
     * Shows the picked color as text produced by ColorFormatter.toHexString. It is updated in
     * onCreate only in pick-color mode.
     */
    public TextView colorHexText;
    /**
     * Thumbnail on the circle-image page. It receives the restored bitmap in onCreate and the
     * 100×100 cropped bitmap in onActivityResult, where its alpha is also forced to 1.
     */
    public ImageView circleImagePreview;
    /**
     * Bitmap decoded from the stored "circle_image_bitmap" string, or BitmapUtils.defaultBitmap()
     * when decoding throws. BitmapFactory.decodeByteArray returns null for bytes it cannot decode
     * instead of throwing, so this field can also be null.
     */
    public Bitmap circleBitmap;
    /**
     * Holds the view found under R.id.item_pro_layout_third. The naming is crossed with
     * proLayoutSecond, and both get the same click listener for non-pro users.
     */
    public LinearLayout proLayoutFirst;
    /**
     * Holds the view found under R.id.item_pro_layout_second. Its listener is cleared together
     * with proLayoutFirst's when a subscription result arrives.
     */
    public LinearLayout proLayoutSecond;
    /**
     * Analytics instance for App.instance. In this activity it only records the "Base64Failed"
     * event when the stored image string cannot be decoded.
     */
    public FirebaseAnalytics analytics;

    /**
     * One listener instance, built at construction with this activity and code 7, is attached to
     * all five sliders on the settings page.
     */
    public final SliderChangeListener sliderChangeListener = new SliderChangeListener(this, 7);

    /**
     * Shows a popup built from menu_cross_image_preview, anchored to the given view. How the icons
     * are handled depends on the API level: at 25 or below they are tinted and made visible by
     * reflection, from 26 to 28 only the reflection step runs, and at 29 or above the v_2.j call
     * replaces the reflection step.
     */
    public void colorTypePopupMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        Menu menu = popupMenu.getMenu();
        popupMenu.getMenuInflater().inflate(R.menu.menu_cross_image_preview, menu);
        if (Build.VERSION.SDK_INT <= 25) {
            // Copies the items into an array first, so the tint loop below works on a fixed
            // snapshot of the menu.
            MenuItem[] menuItemArr = new MenuItem[menu.size()];
            for (int i2 = 0; i2 < menu.size(); i2++) {
                menuItemArr[i2] = menu.getItem(i2);
            }
            // Tint each icon with the color stored in its condensed title
            for (MenuItem menuItem : menuItemArr) {
                // Items without an icon are skipped, so they need no color in their condensed
                // title.
                Drawable icon = menuItem.getIcon();
                if (icon != null) {
                    // Drawable.mutate() gives this drawable its own state. Without it, the color
                    // filter could leak to every other use of the same icon resource.
                    icon.mutate();
                    // Color.parseColor throws IllegalArgumentException for text it cannot parse,
                    // and this call sits outside any try. Every item with an icon therefore needs
                    // a condensed title in a form such as "#RRGGBB", or opening the menu crashes.
                    icon.setColorFilter(Color.parseColor(String.valueOf(menuItem.getTitleCondensed())),
                            PorterDuff.Mode.SRC_IN);
                }
            }
        }
        // Item clicks are handled by a PopupMenuItemListener constructed with this activity.
        popupMenu.setOnMenuItemClickListener(new PopupMenuItemListener(this));
        if (Build.VERSION.SDK_INT >= 29) {
            v_2.j(popupMenu);
        } else {
            // Make menu icons visible on older platforms via reflection
            try {
                // Reflection is attempted only when the menu's class is named MenuBuilder. Any
                // failure, such as a missing method or a refused access, is swallowed, so the
                // popup still opens, possibly without icons.
                if (menu != null && menu.getClass().getSimpleName().equals("MenuBuilder")) {
                    Method declaredMethod = menu.getClass().getDeclaredMethod("setOptionalIconsVisible",
                            Boolean.TYPE);
                    declaredMethod.setAccessible(true);
                    declaredMethod.invoke(menu, Boolean.TRUE);
                }
            } catch (Exception ignored) {
            }
        }
        // The menu is shown only after the listener and the icon setup are in place, so both apply
        // to the first display.
        popupMenu.show();
    }

    // ----------------------------------> Lifecycle <----------------------------------
    @Override // android.app.Activity
    public final void onActivityResult(int i2, int i3, Intent intent) {
        // Dispatches on the request code: 1 forwards a picked image to cropping, 69 applies the
        // cropped image, and 126 handles a billing result. Any other code, or a case whose
        // conditions fail, does nothing beyond the super call.
        super.onActivityResult(i2, i3, intent);
        // Request 1 needs the result code -1 and a non-null intent. Its data URI is passed
        // unchanged to CropActivity, and the crop result comes back through this same method under
        // code 69.
        if (i2 == 1 && i3 == -1 && intent != null) {
            Uri data = intent.getData();
            Intent intent2 = new Intent(this, CropActivity.class);
            intent2.setData(data);
            startActivityForResult(intent2, 69);
        } else if (i2 == 69 && intent != null) {
            Uri uri = (Uri) intent.getParcelableExtra("croppedUri");
            Bitmap bitmap = null;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            if (bitmap != null) {
                // Forces a fixed 100×100 size without keeping the aspect ratio, so a 400×200 crop
                // is squeezed into a square.
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
                SegmentedCircleView segmentedCircleView = circleView;
                Bitmap compressedBitmap = null;
                // When scaling yields null, compressedBitmap stays null and the preview receives
                // null at the setCircleImageBitmap call.
                if (scaledBitmap != null) {
                    // Shrink to at most 128px and re-encode as JPEG
                    int width = scaledBitmap.getWidth();
                    int height = scaledBitmap.getHeight();
                    // Caps the longer side at 128. Traced with the 100×100 input, max is 100,
                    // which is not above 128, so bitmap2 is scaledBitmap itself; a 256-pixel side
                    // would give f2 = 0.5 and a matrix that halves both sides.
                    int max = Math.max(width, height);
                    Bitmap bitmap2;
                    if (max > 128) {
                        float f2 = 128.0f / max;
                        Math.round(((float) width) * f2);
                        Math.round(((float) height) * f2);
                        Matrix matrix = new Matrix();
                        matrix.postScale(f2, f2);
                        bitmap2 = Bitmap.createBitmap(scaledBitmap, 0, 0, width, height, matrix, true);
                    } else {
                        bitmap2 = scaledBitmap;
                    }
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // Encodes at JPEG quality 80 and decodes the bytes back. The preview view
                    // therefore shows the JPEG copy, while the thumbnail and the stored string use
                    // the unencoded scaledBitmap.
                    bitmap2.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    compressedBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                }
                // compressedBitmap goes to the preview, and the thumbnail below gets scaledBitmap.
                segmentedCircleView.setCircleImageBitmap(compressedBitmap);
                this.circleImagePreview.setImageBitmap(scaledBitmap);
                // Forces the thumbnail to full opacity whatever alpha it had before.
                this.circleImagePreview.setAlpha(1.0f);
                AppPreferences appPreferences = this.settings;
                String encoded = BitmapUtils.toBase64(scaledBitmap);
                // onCreate later reads this key back with Base64.decode and flags 0, so the
                // encoding used by BitmapUtils.toBase64 must stay readable by that call.
                appPreferences.editor.putString("circle_image_bitmap", encoded).apply();
                // Saves the upload option's view id. On the next onCreate the image-option check
                // then takes the user-image branch and shows this stored bitmap.
                this.settings.editor.putInt("selected_image_option", R.id.userUploadImageRadioButton).apply();
            }
        } else if (i2 == 126 && intent != null && intent.getBooleanExtra("isSubscribed", false)) {
            this.colorButton.setEnabled(true);
            this.colorPreviewCard.setEnabled(true);
            this.gapSlider.setEnabled(true);
            this.lineCountSlider.setEnabled(true);
            this.proLayoutFirst.setOnClickListener(null);
            this.proLayoutSecond.setOnClickListener(null);
        }
    }

    @Override // android.app.Activity
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // When the item id equals this fixed constant, the activity finishes. The super call runs
        // for every item, and its return value is what this method returns.
        if (menuItem.getItemId() == 16908332) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity,
              // android.app.Activity
    public final void onCreate(Bundle bundle) {
        // Builds the screen in one pass. Each view is looked up and null-checked in nesting order,
        // the four pages are built and restored, and the method returns only after every required
        // view was found; any missing view ends in a NullPointerException.
        super.onCreate(bundle);
        // Preferences and analytics are fetched before any view work, because the restore steps
        // and the decode-failure path below use them.
        settings = AppPreferences.getInstance();
        analytics = FirebaseAnalytics.getInstance(App.instance);

        // Inflated without a parent. The root is later cast to LinearLayout, so a different root
        // type in this layout would throw ClassCastException.
        View inflate = getLayoutInflater().inflate(R.layout.activity_floating_segment_circle, null, false);
        // i2 always holds the id currently being checked. When a lookup gives null, control leaves
        // the nested blocks and reaches the final throw, which names the resource held in i2; for
        // example, a missing tab layout reports layout_style_tabs.
        int i2 = R.id.appbar_mini_slider_generator;
        View appbarView = b_2.q(inflate, R.id.appbar_mini_slider_generator);
        if (appbarView != null) {
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(appbarView);
            i2 = R.id.mini_slider_preview_layout;
            if (((FrameLayout) b_2.q(inflate, R.id.mini_slider_preview_layout)) != null) {
                // i2 is not updated before this lookup; instead the matching else branch sets it
                // to segmented_custom_circle, with the same effect on the error message.
                SegmentedCircleView segmentedCircleView = (SegmentedCircleView) b_2.q(inflate,
                        R.id.segmented_custom_circle);
                if (segmentedCircleView != null) {
                    i2 = R.id.layout_style_tabs;
                    TabLayout tabLayout = (TabLayout) b_2.q(inflate, R.id.layout_style_tabs);
                    if (tabLayout != null) {
                        i2 = R.id.layout_style_viewpager_options;
                        // Looked up as CustomViewPager and kept as a ViewPager, so the layout must
                        // use that subclass or the cast throws.
                        ViewPager viewPager = (CustomViewPager) b_2.q(inflate, R.id.layout_style_viewpager_options);
                        if (viewPager != null) {
                            // The content view is set only after all five root-level lookups pass,
                            // so a missing view throws before anything is shown.
                            setContentView((LinearLayout) inflate);
                            setSupportActionBar((MaterialToolbar) toolbarBinding.toolbar);
                            // The action bar calls run only when an action bar exists after
                            // setSupportActionBar.
                            if (getSupportActionBar() != null) {
                                getSupportActionBar().J0();
                                getSupportActionBar().D0(true);
                                getSupportActionBar().G0(R.drawable.ic_arrow_back_black_24);
                            }
                            // The field is assigned before the pages are built, because the color
                            // and image steps below configure the preview through it.
                            circleView = segmentedCircleView;
                            segmentedCircleView.setEnableCircleImage(true);
                            // Collects the page roots in tab order. Exactly four are added on the
                            // success path, matching the four entries of tabTitles.
                            ArrayList arrayList = new ArrayList();
                            // Settings page. i3 tracks the id being checked, in the same way i2
                            // does for the main layout.
                            View inflate2 = getLayoutInflater().inflate(R.layout.crosshairs_mini_slider_settings, null,
                                    false);
                            int i3 = R.id.item_border_iv;
                            // These image views are only checked for presence and are never kept,
                            // so a missing one still stops onCreate with an exception.
                            if (((ImageView) b_2.q(inflate2, R.id.item_border_iv)) != null) {
                                i3 = R.id.item_item_box_iv;
                                if (((ImageView) b_2.q(inflate2, R.id.item_item_box_iv)) != null) {
                                    i3 = R.id.item_item_circle_iv;
                                    if (((ImageView) b_2.q(inflate2, R.id.item_item_circle_iv)) != null) {
                                        i3 = R.id.item_item_cross_iv;
                                        if (((ImageView) b_2.q(inflate2, R.id.item_item_cross_iv)) != null) {
                                            i3 = R.id.item_item_dot_iv;
                                            if (((ImageView) b_2.q(inflate2, R.id.item_item_dot_iv)) != null) {
                                                i3 = R.id.item_pro_layout_second;
                                                LinearLayout linearLayout = (LinearLayout) b_2.q(inflate2,
                                                        R.id.item_pro_layout_second);
                                                if (linearLayout != null) {
                                                    i3 = R.id.item_pro_layout_third;
                                                    LinearLayout linearLayout2 = (LinearLayout) b_2.q(inflate2,
                                                            R.id.item_pro_layout_third);
                                                    if (linearLayout2 != null) {
                                                        i3 = R.id.item_version_circle_iv;
                                                        if (((ImageView) b_2.q(inflate2, R.id.item_version_circle_iv)) != null) {
                                                            i3 = R.id.item_version_cross_iv;
                                                            if (((ImageView) b_2.q(inflate2, R.id.item_version_cross_iv)) != null) {
                                                                i3 = R.id.item_version_dot_iv;
                                                                if (((ImageView) b_2.q(inflate2, R.id.item_version_dot_iv)) != null) {
                                                                    i3 = R.id.item_version_frame_iv;
                                                                    if (((ImageView) b_2.q(inflate2, R.id.item_version_frame_iv)) != null) {
                                                                        i3 = R.id.item_version_square_iv;
                                                                        if (((ImageView) b_2.q(inflate2, R.id.item_version_square_iv)) != null) {
                                                                            i3 = R.id.segmented_line_count_slider;
                                                                            Slider slider = (Slider) b_2.q(inflate2,
                                                                                    R.id.segmented_line_count_slider);
                                                                            if (slider != null) {
                                                                                i3 = R.id.segmented_line_gap;
                                                                                Slider slider2 = (Slider) b_2.q(inflate2,
                                                                                        R.id.segmented_line_gap);
                                                                                if (slider2 != null) {
                                                                                    i3 = R.id.segmented_line_width_slider;
                                                                                    Slider slider3 = (Slider) b_2.q(inflate2,
                                                                                            R.id.segmented_line_width_slider);
                                                                                    if (slider3 != null) {
                                                                                        i3 = R.id.segmented_opacity_slider;
                                                                                        Slider slider4 = (Slider) b_2.q(inflate2,
                                                                                                R.id.segmented_opacity_slider);
                                                                                        if (slider4 != null) {
                                                                                            // i3 is not updated before this lookup; the else
                                                                                            // branch further down sets it to
                                                                                            // segmented_radius_slider when the slider is
                                                                                            // missing.
                                                                                            Slider slider5 = (Slider) b_2.q(inflate2,
                                                                                                    R.id.segmented_radius_slider);
                                                                                            if (slider5 != null) {
                                                                                                // The page root must be a NestedScrollView, and this
                                                                                                // is the object added as page 0.
                                                                                                NestedScrollView nestedScrollView = (NestedScrollView) inflate2;
                                                                                                this.gapSlider = slider2;
                                                                                                this.lineCountSlider = slider;
                                                                                                // The third pro layout becomes proLayoutFirst and
                                                                                                // the second becomes proLayoutSecond.
                                                                                                this.proLayoutFirst = linearLayout2;
                                                                                                this.proLayoutSecond = linearLayout;
                                                                                                // The shared listener is attached to all five
                                                                                                // sliders before any value is restored.
                                                                                                SliderChangeListener sliderChangeListener = this.sliderChangeListener;
                                                                                                slider4.a(sliderChangeListener);
                                                                                                slider5.a(sliderChangeListener);
                                                                                                this.gapSlider.a(sliderChangeListener);
                                                                                                this.lineCountSlider.a(sliderChangeListener);
                                                                                                slider3.a(sliderChangeListener);
                                                                                                // Restores the slider values. Opacity, radius and
                                                                                                // line count are stored as ints, and width and gap
                                                                                                // as floats; absent keys give 255, 18, 1, 2.0 and
                                                                                                // 1.0. Each value must lie within the range and step
                                                                                                // the layout declares for its slider, which
                                                                                                // Material's Slider enforces.
                                                                                                slider4.setValue(this.settings.preferences.getInt(
                                                                                                        "segmented_circle_opacity", 255));
                                                                                                slider5.setValue(this.settings.preferences.getInt(
                                                                                                        "segmented_circle_radius", 18));
                                                                                                slider3.setValue(this.settings.preferences.getFloat(
                                                                                                        "segmented_circle_width", 2.0f));
                                                                                                this.gapSlider.setValue(this.settings.preferences
                                                                                                        .getFloat("segmented_circle_gap", 1.0f));
                                                                                                this.lineCountSlider.setValue(this.settings.preferences
                                                                                                        .getInt("segmented_line_count", 1));
                                                                                                // Non-pro users get the gap and line-count sliders
                                                                                                // disabled, and one ClickListener with code 1 is
                                                                                                // shared by both pro layouts. Pro users get no
                                                                                                // listener on these layouts at all.
                                                                                                boolean isProUser = this.settings.isProUser();
                                                                                                if (!isProUser) {
                                                                                                    this.gapSlider.setEnabled(false);
                                                                                                    this.lineCountSlider.setEnabled(false);
                                                                                                    ClickListener clickListener2 = new ClickListener(this,
                                                                                                            1);
                                                                                                    this.proLayoutFirst.setOnClickListener(clickListener2);
                                                                                                    this.proLayoutSecond.setOnClickListener(clickListener2);
                                                                                                }
                                                                                                // The settings page is page 0, matching
                                                                                                // tabTitles[0].
                                                                                                arrayList.add(nestedScrollView);
                                                                                                // Color page. i4 tracks the id being checked.
                                                                                                View inflate3 = getLayoutInflater()
                                                                                                        .inflate(R.layout.crosshairs_mini_slider_color, null,
                                                                                                                false);
                                                                                                int i4 = R.id.btnOutlineColor;
                                                                                                MaterialCardView materialCardView = (MaterialCardView) b_2
                                                                                                        .q(inflate3, R.id.btnOutlineColor);
                                                                                                if (materialCardView != null) {
                                                                                                    i4 = R.id.circleColorHex;
                                                                                                    TextView textView = (TextView) b_2.q(inflate3,
                                                                                                            R.id.circleColorHex);
                                                                                                    if (textView != null) {
                                                                                                        i4 = R.id.colorPicker;
                                                                                                        MaterialButton materialButton = (MaterialButton) b_2
                                                                                                                .q(inflate3, R.id.colorPicker);
                                                                                                        if (materialButton != null) {
                                                                                                            i4 = R.id.defaultColorSelect;
                                                                                                            // The three mode radio buttons are only checked for
                                                                                                            // presence, and the group is what gets used.
                                                                                                            if (((RadioButton) b_2.q(inflate3, R.id.defaultColorSelect)) != null) {
                                                                                                                i4 = R.id.pickColorSelect;
                                                                                                                if (((RadioButton) b_2.q(inflate3, R.id.pickColorSelect)) != null) {
                                                                                                                    i4 = R.id.randomColorSelect;
                                                                                                                    if (((RadioButton) b_2.q(inflate3, R.id.randomColorSelect)) != null) {
                                                                                                                        i4 = R.id.radioColorGroup;
                                                                                                                        RadioGroup radioGroup = (RadioGroup) b_2.q(inflate3,
                                                                                                                                R.id.radioColorGroup);
                                                                                                                        if (radioGroup != null) {
                                                                                                                            // The page root must be a LinearLayout, and this is
                                                                                                                            // the object added as page 1.
                                                                                                                            LinearLayout linearLayout3 = (LinearLayout) inflate3;
                                                                                                                            this.colorHexText = textView;
                                                                                                                            this.colorPreviewCard = materialCardView;
                                                                                                                            this.colorButton = materialButton;
                                                                                                                            // Restores the color mode by its stored view id,
                                                                                                                            // with the default-color button as fallback. The
                                                                                                                            // stored value is a resource id, so it only matches
                                                                                                                            // a button while that id stays the same.
                                                                                                                            radioGroup
                                                                                                                                    .check(this.settings.preferences
                                                                                                                                            .getInt("circle_color_mode", R.id.defaultColorSelect));
                                                                                                                            // Resolves the segment color: the stored value when
                                                                                                                            // present, otherwise the color-resource value.
                                                                                                                            AppPreferences appPreferences = this.settings;
                                                                                                                            int i5 = h_2.getColor(this, R.color.segment_circle_color_code);
                                                                                                                            this.circleColor = appPreferences.preferences
                                                                                                                                    .getInt("selected_circle_color", i5);
                                                                                                                            // The button label, hex text and card color are set
                                                                                                                            // only in pick-color mode; other modes keep what the
                                                                                                                            // layout shows. The preview still gets circleColor
                                                                                                                            // in every mode.
                                                                                                                            if (radioGroup.getCheckedRadioButtonId() == R.id.pickColorSelect) {
                                                                                                                                this.colorButton.setText(ColorFormatter
                                                                                                                                        .formatColorLabel(this.circleColor, this));
                                                                                                                                this.colorHexText
                                                                                                                                        .setText(ColorFormatter
                                                                                                                                                .toHexString(this.circleColor));
                                                                                                                                this.colorPreviewCard
                                                                                                                                        .setCardBackgroundColor(
                                                                                                                                                this.circleColor);
                                                                                                                            }
                                                                                                                            // The random-color flag is applied before the fixed
                                                                                                                            // color, and both come from preferences regardless
                                                                                                                            // of the checked mode.
                                                                                                                            circleView.setSegmentRandomColor(
                                                                                                                                    this.settings.preferences
                                                                                                                                            .getBoolean("is_random_circle_color", false));
                                                                                                                            circleView.setSegmentColor(
                                                                                                                                    this.circleColor);
                                                                                                                            // The change listener is attached after the initial
                                                                                                                            // check. RadioGroup.check notifies a listener that
                                                                                                                            // is already set, so this order keeps the restore
                                                                                                                            // from being handled as a user change.
                                                                                                                            radioGroup
                                                                                                                                    .setOnCheckedChangeListener(new CheckedChangeListener(
                                                                                                                                            this, radioGroup, 1));
                                                                                                                            // The button gets code 2 and the card gets code 3,
                                                                                                                            // two separate listener instances.
                                                                                                                            this.colorButton
                                                                                                                                    .setOnClickListener(
                                                                                                                                            new ClickListener(this, 2));
                                                                                                                            this.colorPreviewCard
                                                                                                                                    .setOnClickListener(
                                                                                                                                            new ClickListener(this, 3));
                                                                                                                            // Pro status is queried again. Non-pro users get the
                                                                                                                            // button and card disabled, and only a 126 result
                                                                                                                            // enables them again.
                                                                                                                            if (!this.settings.isProUser()) {
                                                                                                                                this.colorButton.setEnabled(false);
                                                                                                                                this.colorPreviewCard.setEnabled(false);
                                                                                                                            }
                                                                                                                            // The color page is page 1, matching tabTitles[1].
                                                                                                                            arrayList.add(linearLayout3);
                                                                                                                            // Circle-image page. i6 tracks the id being checked.
                                                                                                                            View inflate4 = getLayoutInflater()
                                                                                                                                    .inflate(R.layout.crosshairs_mini_slider_circle_image, null,
                                                                                                                                            false);
                                                                                                                            int i6 = R.id.circleImgView;
                                                                                                                            ImageView imageView = (ImageView) b_2
                                                                                                                                    .q(inflate4, R.id.circleImgView);
                                                                                                                            if (imageView != null) {
                                                                                                                                i6 = R.id.layoutDefaultImage;
                                                                                                                                LinearLayout linearLayout4 = (LinearLayout) b_2
                                                                                                                                        .q(inflate4, R.id.layoutDefaultImage);
                                                                                                                                if (linearLayout4 != null) {
                                                                                                                                    i6 = R.id.userUploadImageRadioButton;
                                                                                                                                    if (((RadioButton) b_2.q(inflate4, R.id.userUploadImageRadioButton)) != null) {
                                                                                                                                        i6 = R.id.defaultImageRadioButton;
                                                                                                                                        if (((RadioButton) b_2.q(inflate4,
                                                                                                                                                R.id.defaultImageRadioButton)) != null) {
                                                                                                                                            i6 = R.id.userUploadImageSelect;
                                                                                                                                            RadioGroup radioGroup2 = (RadioGroup) b_2
                                                                                                                                                    .q(inflate4, R.id.userUploadImageSelect);
                                                                                                                                            if (radioGroup2 != null) {
                                                                                                                                                // The page root must be a LinearLayout, and this is
                                                                                                                                                // the object added as page 2.
                                                                                                                                                LinearLayout imageTabLayout = (LinearLayout) inflate4;
                                                                                                                                                this.circleImagePreview = imageView;
                                                                                                                                                // Restores the image option before the listener is
                                                                                                                                                // attached, so the initial check is not sent to
                                                                                                                                                // CheckedChangeListener.
                                                                                                                                                radioGroup2
                                                                                                                                                        .check(this.settings.preferences
                                                                                                                                                                .getInt("selected_image_option",
                                                                                                                                                                        R.id.defaultImageRadioButton));
                                                                                                                                                // An absent key gives an empty string, and the same
                                                                                                                                                // key is checked for emptiness again below before
                                                                                                                                                // the thumbnail is set.
                                                                                                                                                String str = this.settings.preferences
                                                                                                                                                        .getString("circle_image_bitmap",
                                                                                                                                                                "");
                                                                                                                                                Bitmap bitmap;
                                                                                                                                                try {
                                                                                                                                                    // Flags 0 means Base64.DEFAULT. Base64.decode throws
                                                                                                                                                    // IllegalArgumentException on bad input, and that
                                                                                                                                                    // case is handled by the catch below.
                                                                                                                                                    byte[] decode = Base64.decode(str, 0);
                                                                                                                                                    bitmap = BitmapFactory
                                                                                                                                                            .decodeByteArray(decode, 0, decode.length);
                                                                                                                                                } catch (Exception e) {
                                                                                                                                                    e.printStackTrace();
                                                                                                                                                    Bundle bundle2 = new Bundle();
                                                                                                                                                    bundle2.putString("FloatingMiniCircleActivity",
                                                                                                                                                            "decode circleImgUploadView");
                                                                                                                                                    this.analytics.a(bundle2, "Base64Failed");
                                                                                                                                                    bitmap = BitmapUtils.defaultBitmap();
                                                                                                                                                }
                                                                                                                                                this.circleBitmap = bitmap;
                                                                                                                                                // The thumbnail is set only when a stored string
                                                                                                                                                // exists; otherwise it keeps the image from the
                                                                                                                                                // layout.
                                                                                                                                                if (!this.settings.preferences
                                                                                                                                                        .getString("circle_image_bitmap",
                                                                                                                                                                "").isEmpty()) {
                                                                                                                                                    this.circleImagePreview
                                                                                                                                                            .setImageBitmap(this.circleBitmap);
                                                                                                                                                }
                                                                                                                                                circleView.setEnableCircleImage(true);
                                                                                                                                                // Re-reads the image option from preferences. The
                                                                                                                                                // user option shows circleBitmap in both the preview
                                                                                                                                                // and the thumbnail; any other value gives the
                                                                                                                                                // preview a bitmap made from the ic_segmented_circle
                                                                                                                                                // drawable.
                                                                                                                                                if (this.settings.preferences.getInt(
                                                                                                                                                        "selected_image_option",
                                                                                                                                                        R.id.defaultImageRadioButton) == R.id.userUploadImageRadioButton) {
                                                                                                                                                    circleView.setCircleImageBitmap(this.circleBitmap);
                                                                                                                                                    this.circleImagePreview.setImageBitmap(this.circleBitmap);
                                                                                                                                                } else {
                                                                                                                                                    circleView.setCircleImageBitmap(BitmapUtils
                                                                                                                                                            .fromDrawable(j_2.a(getResources(), R.drawable.ic_segmented_circle, null)));
                                                                                                                                                }
                                                                                                                                                // The upload area is enabled only while the upload
                                                                                                                                                // option is checked. The same layout is passed to a
                                                                                                                                                // CheckedChangeListener with code 0 and also gets a
                                                                                                                                                // ClickListener with code 0.
                                                                                                                                                linearLayout4.setEnabled(
                                                                                                                                                        radioGroup2.getCheckedRadioButtonId() == R.id.userUploadImageRadioButton);
                                                                                                                                                radioGroup2.setOnCheckedChangeListener(
                                                                                                                                                        new CheckedChangeListener(this, linearLayout4, 0));
                                                                                                                                                linearLayout4.setOnClickListener(new ClickListener(this, 0));
                                                                                                                                                // The circle-image page is page 2, matching
                                                                                                                                                // tabTitles[2].
                                                                                                                                                arrayList.add(imageTabLayout);
                                                                                                                                                // Animation page. i7 tracks the id being checked.
                                                                                                                                                View inflate5 = getLayoutInflater()
                                                                                                                                                        .inflate(R.layout.crosshairs_mini_slider_animation,
                                                                                                                                                                null, false);
                                                                                                                                                int i7 = R.id.rotationAnimation;
                                                                                                                                                CheckBox checkBox = (CheckBox) b_2
                                                                                                                                                        .q(inflate5,
                                                                                                                                                                R.id.rotationAnimation);
                                                                                                                                                if (checkBox != null) {
                                                                                                                                                    i7 = R.id.rotationImageAnimation;
                                                                                                                                                    CheckBox checkBox2 = (CheckBox) b_2
                                                                                                                                                            .q(inflate5,
                                                                                                                                                                    R.id.rotationImageAnimation);
                                                                                                                                                    if (checkBox2 != null) {
                                                                                                                                                        // The page root must be a LinearLayout, and this is
                                                                                                                                                        // the object added as page 3.
                                                                                                                                                        LinearLayout linearLayout5 = (LinearLayout) inflate5;
                                                                                                                                                        // Restores both boxes, with the image-rotation box
                                                                                                                                                        // enabled only while rotation is on. For example,
                                                                                                                                                        // rotation false and image rotation true shows a
                                                                                                                                                        // checked but disabled box, and the preview still
                                                                                                                                                        // receives image rotation true below.
                                                                                                                                                        checkBox
                                                                                                                                                                .setChecked(this.settings.preferences
                                                                                                                                                                        .getBoolean("segmented_circle_rotation", false));
                                                                                                                                                        checkBox2
                                                                                                                                                                .setChecked(this.settings.preferences
                                                                                                                                                                        .getBoolean("segmented_circle_image_rotation", false));
                                                                                                                                                        checkBox2
                                                                                                                                                                .setEnabled(this.settings.preferences
                                                                                                                                                                        .getBoolean("segmented_circle_rotation", false));
                                                                                                                                                        // One listener is given both boxes and set on each.
                                                                                                                                                        // It is attached after setChecked, so the restore
                                                                                                                                                        // does not reach it, because CompoundButton only
                                                                                                                                                        // notifies a listener already set.
                                                                                                                                                        CheckboxChangeListener checkboxChangeListener = new CheckboxChangeListener(
                                                                                                                                                                this, checkBox2, checkBox);
                                                                                                                                                        checkBox
                                                                                                                                                                .setOnCheckedChangeListener(checkboxChangeListener);
                                                                                                                                                        checkBox2
                                                                                                                                                                .setOnCheckedChangeListener(checkboxChangeListener);
                                                                                                                                                        // The animation page is page 3, the last of the
                                                                                                                                                        // four.
                                                                                                                                                        arrayList.add(linearLayout5);
                                                                                                                                                        // The adapter takes the page list in order, and
                                                                                                                                                        // setupWithViewPager creates one tab per page.
                                                                                                                                                        CircleImagePagerAdapter circleImagePagerAdapter = new CircleImagePagerAdapter(
                                                                                                                                                                arrayList);
                                                                                                                                                        viewPager.setAdapter(circleImagePagerAdapter);
                                                                                                                                                        tabLayout.setupWithViewPager(viewPager);
                                                                                                                                                        // Reuses i2 as the page index. For every page index
                                                                                                                                                        // with a non-null tab, tabTitles at the same index
                                                                                                                                                        // is passed to that tab, so pages.size() must not
                                                                                                                                                        // exceed tabTitles.length.
                                                                                                                                                        for (i2 = 0; i2 < circleImagePagerAdapter.pages.size(); i2++) {
                                                                                                                                                            g tabAt = tabLayout.g(i2);
                                                                                                                                                            if (tabAt != null) {
                                                                                                                                                                tabAt.a(this.tabTitles[i2]);
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                        // The preview gets both rotation flags straight from
                                                                                                                                                        // preferences, independent of whether the
                                                                                                                                                        // image-rotation box is enabled.
                                                                                                                                                        circleView.setRotationAnimation(this.settings.preferences
                                                                                                                                                                .getBoolean("segmented_circle_rotation", false));
                                                                                                                                                        circleView.setRotateImageEnabled(this.settings.preferences
                                                                                                                                                                .getBoolean("segmented_circle_image_rotation", false));
                                                                                                                                                        // Success path. Everything after this point only
                                                                                                                                                        // reports a missing view.
                                                                                                                                                        return;
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                                // Reached when an animation-page box is missing; i7
                                                                                                                                                // names which one.
                                                                                                                                                String resourceName = inflate5.getResources()
                                                                                                                                                        .getResourceName(i7);
                                                                                                                                                throw new NullPointerException("Missing required view with ID: "
                                                                                                                                                        .concat(resourceName));
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                            // Reached when a circle-image-page view is missing;
                                                                                                                            // i6 holds its id.
                                                                                                                            String resourceName = inflate4.getResources()
                                                                                                                                    .getResourceName(i6);
                                                                                                                            throw new NullPointerException("Missing required view with ID: "
                                                                                                                                    .concat(resourceName));
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                                // Reached when a color-page view is missing; i4
                                                                                                // holds its id.
                                                                                                String resourceName = inflate3.getResources().getResourceName(i4);
                                                                                                throw new NullPointerException("Missing required view with ID: "
                                                                                                        .concat(resourceName));
                                                                                            }
                                                                                            // Reached only when the radius slider is missing; i3
                                                                                            // is set here because the lookup did not set it
                                                                                            // first.
                                                                                            i3 = R.id.segmented_radius_slider;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached when a settings-page view is missing; i3 names it.
                            String resourceName = inflate2.getResources().getResourceName(i3);
                            throw new NullPointerException(
                                    "Missing required view with ID: ".concat(resourceName));
                        }
                    }
                } else {
                    // Reached only when the circle view is missing, so the final message names
                    // segmented_custom_circle.
                    i2 = R.id.segmented_custom_circle;
                }
            }
        }
        // Reached when a main-layout view is missing; i2 holds its id. The message has the form
        // "Missing required view with ID: " followed by the full resource name.
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Starts BillingActivity under request code 126, which onActivityResult matches. The pro
     * controls unlock only when the returned intent carries isSubscribed set to true; any other
     * return leaves them disabled.
     */
    public final void openBilling() {
        startActivityForResult(new Intent(this, BillingActivity.class), 126);
    }
}
