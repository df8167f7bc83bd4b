/*
 * Builds the floating-window settings screen and restores the user's saved choices into it.
 * onCreate inflates one layout and checks each view it needs. If a view is absent it stops and
 * throws an exception naming that view. Otherwise it shows the layout, copies the views into
 * public fields and attaches shared listeners. Last, it applies values read from AppPreferences to
 * the checkboxes, the radio group and two carousels. The listeners are attached before those
 * values are applied, so restoring a checkbox or radio choice can fire them during onCreate. The
 * d-pad carousel shows one of two fixed drawable lists, picked by pro status and the stored style;
 * the colour carousel shows names from a string-array resource.
 */
package z3.core.widget.crosshair.activity.settings.floating.window;

import tasks.ViewTask;

import touch.SeekBarTouchListener;

import adapters.CarouselAdapter;

import divider.DividerBinding;

import billing.BillingManager;

import toolbar.ToolbarBinding;

import style.DpadStyleChangeListener;

import selection.CarouselSelectionListener;

import transformers.CarouselTransformer;

import z3.core.widget.crosshair.AppPreferences;
import z3.core.widget.crosshair.R;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.preference.a_2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.play.core.appupdate.b_2;

import z3.core.widget.crosshair.ui.carouselview.ui.widget.CarouselView;
import z3.core.widget.crosshair.ui.indicatorSeekbar.IndicatorSeekBar;

/**
 * Activity whose public fields expose the views and listeners found in onCreate. The fields stay
 * null until onCreate has found every required view. Both listeners built with this activity are
 * created at field initialisation, before onCreate runs.
 */
public class FloatingWindowActivity extends AppCompatActivity {
    /**
     * Drawables for the basic d-pad list, 14 entries, so a stored basic position is valid from 0
     * to 13. Non-pro users always see this list, and pro users see it while the stored style is
     * BASIC.
     */
    public static final int[] basicDpadIds = {R.drawable.ultimate_d_pad, R.drawable.movie_button_24, R.drawable.ic_baseline_keyboard_arrow_up_24, R.drawable.ic_baseline_keyboard_arrow_right_24, R.drawable.ic_baseline_keyboard_arrow_left_24, R.drawable.ic_baseline_keyboard_arrow_down_24, R.drawable.ic_baseline_keyboard_arrow_down_legacy_24, R.drawable.ic_baseline_keyboard_arrow_down_rounded_24, R.drawable.ic_baseline_expand_less_24, R.drawable.ic_baseline_chevron_right_24, R.drawable.ic_baseline_chevron_left_24, R.drawable.ic_baseline_expand_more_24, R.drawable.ic_baseline_keyboard_doulbe_arrow_down_24, R.drawable.ic_baseline_keyboard_double_arrow_left_24};
    /**
     * Drawables for the pro d-pad list, also 14 entries (valid positions 0 to 13). It is chosen
     * only when the user is pro and the stored dpadStyle is anything other than BASIC, compared
     * without regard to case.
     */
    public static final int[] proDpadIds = {R.drawable.ultimate_d_pad_pro, R.drawable.joystick_simple_thick_24, R.drawable.ultimate_d_pad_simple_thick, R.drawable.ic_baseline_keyboard_arrow_up_inside_box_24, R.drawable.ic_baseline_keyboard_arrow_right_inside_box_24, R.drawable.ic_baseline_keyboard_arrow_left_inside_box_24, R.drawable.ic_baseline_keyboard_arrow_down_inside_box_24, R.drawable.ic_baseline_keyboard_legacy_thick_inside_box_24, R.drawable.ic_baseline_keyboard_arrow_up_circular_24, R.drawable.ic_baseline_keyboard_arrow_right_circular_24, R.drawable.ic_baseline_keyboard_arrow_left_circular_24, R.drawable.ic_baseline_keyboard_arrow_down_circular_24, R.drawable.ic_baseline_keyboard_double_arrow_up_24, R.drawable.ic_baseline_keyboard_double_arrow_down_24};
    /**
     * Containers whose visibility onCreate sets from stored flags. rootLayout uses
     * rootLayoutVisibility; the other three each pair with one of the checkboxes.
     */
    public LinearLayout rootLayout, opacityLayout, sizeLayout, rotationLayout;
    /**
     * Three seek bars that all share touchListener, attached in onCreate.
     */
    public IndicatorSeekBar opacitySeekBar, sizeSeekBar, rotationSeekBar;
    /**
     * Checkboxes that mirror the opacity, size and rotation visibility flags; all three report to
     * the one checkedListener.
     */
    public MaterialCheckBox opacityCheckBox, sizeCheckBox, rotationCheckBox;
    /**
     * Holds the two style radio buttons; dpadCheckedListener is told whenever the checked button
     * changes, including the check made while restoring state.
     */
    public RadioGroup dpadStyleGroup;
    public MaterialRadioButton proDpadRadioButton;
    public CarouselView dpadCarousel, colorCarousel;
    public ConstraintLayout innerLayout;
    /**
     * One instance is shared by all three seek bars, so any per-touch state it keeps is shared
     * between them too.
     */
    public final SeekBarTouchListener touchListener = new SeekBarTouchListener(2);
    /**
     * One instance serves all three visibility checkboxes; it is built with this activity as its
     * first argument.
     */
    public final a_2 checkedListener = new a_2(this, 3);
    /**
     * Assigned at the start of onCreate and null before that; every stored value this screen
     * restores is read through its preferences.
     */
    public AppPreferences settings;
    /**
     * Filled from the colors_floating_window_background string array and handed to the colour
     * carousel's adapter, so its order sets the meaning of floatingWindowBgColorPosition.
     */
    public String[] colorNames;
    /**
     * Kept in a field, while the colour adapter stays a local variable in onCreate; it is built
     * over whichever drawable list onCreate picked.
     */
    public CarouselAdapter dpadAdapter;
    /**
     * Attached to dpadStyleGroup; it receives this activity, and dpadStyleGroup.check during
     * restore can trigger it.
     */
    public final DpadStyleChangeListener dpadCheckedListener = new DpadStyleChangeListener(this);
    /**
     * A single instance is set as the selection listener of both the d-pad and the colour
     * carousel.
     */
    public final CarouselSelectionListener carouselListener = new CarouselSelectionListener(this);


    /**
     * Builds the screen in fixed stages: find views, show the layout, copy the views to fields,
     * attach listeners, then restore saved state. It returns normally only when every lookup
     * succeeds; otherwise control falls out of the nested checks to the throw at the end.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Called first, as AppCompatActivity requires, before any view or action-bar work.
        super.onCreate(savedInstanceState);
        // Taken here rather than at field initialisation, so the preferences are read on each
        // create of the activity.
        settings = AppPreferences.getInstance();
        // Inflated with no parent and without attaching, so nothing is on screen yet;
        // setContentView shows it only after all lookups pass.
        View rootView = getLayoutInflater().inflate(R.layout.floating_window_settings, null, false);
        // Look up every required view; i holds the id of the view being looked up, reported if it is missing
        int i = R.id.floatingWindowSettingsToolbar;
        // The toolbar and the other top-level controls are searched from rootView. Each branch
        // below first updates i, so whichever lookup returns null leaves i naming that view for
        // the error message.
        View rootLayout1 = b_2.q(rootView, R.id.floatingWindowSettingsToolbar);
        if (rootLayout1 != null) {
            // The binding's toolbar is used later as the support action bar.
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(rootLayout1);
            i = R.id.color_carousel;
            CarouselView carousel = (CarouselView) b_2.q(rootView, R.id.color_carousel);
            if (carousel != null) {
                i = R.id.opacity_checkbox;
                MaterialCheckBox opacityCheckbox = (MaterialCheckBox) b_2.q(rootView, R.id.opacity_checkbox);
                if (opacityCheckbox != null) {
                    i = R.id.rotation_checkbox;
                    MaterialCheckBox rotationCheckbox = (MaterialCheckBox) b_2.q(rootView, R.id.rotation_checkbox);
                    if (rotationCheckbox != null) {
                        i = R.id.size_checkbox;
                        MaterialCheckBox sizeCheckbox = (MaterialCheckBox) b_2.q(rootView, R.id.size_checkbox);
                        if (sizeCheckbox != null) {
                            i = R.id.dpad_style_group;
                            RadioGroup dpadStyleGroup1 = (RadioGroup) b_2.q(rootView, R.id.dpad_style_group);
                            if (dpadStyleGroup1 != null) {
                                i = R.id.floatingWindowSettingsConstraintLayout;
                                LinearLayout floatingWindowCoordinatorLayout = (LinearLayout) b_2.q(rootView, R.id.floatingWindowSettingsConstraintLayout);
                                if (floatingWindowCoordinatorLayout != null) {
                                    i = R.id.floatingWindowSettingsView;
                                    // Later lookups use this view as the search root, so the ids
                                    // from inner_layout through circle_image_view must sit inside
                                    // its subtree, not only somewhere in rootView.
                                    View floatingWindowView = b_2.q(rootView, R.id.floatingWindowSettingsView);
                                    if (floatingWindowView != null) {
                                        i = R.id.inner_layout;
                                        ConstraintLayout innerLayout1 = (ConstraintLayout) b_2.q(floatingWindowView, R.id.inner_layout);
                                        if (innerLayout1 != null) {
                                            i = R.id.dpad_carousel;
                                            CarouselView carousel2 = (CarouselView) b_2.q(floatingWindowView, R.id.dpad_carousel);
                                            if (carousel2 != null) {
                                                i = R.id.dpad_layout;
                                                LinearLayout dpadLayout1 = (LinearLayout) b_2.q(floatingWindowView, R.id.dpad_layout);
                                                if (dpadLayout1 != null) {
                                                    i = R.id.divider_customizable;
                                                    TextView dividerTextView = (TextView) b_2.q(floatingWindowView, R.id.divider_customizable);
                                                    if (dividerTextView != null) {
                                                        i = R.id.divider;
                                                        View dividerTextView2 = b_2.q(floatingWindowView, R.id.divider);
                                                        if (dividerTextView2 != null) {
                                                            DividerBinding.bind(dividerTextView2);
                                                            i = R.id.dpad_placeholder;
                                                            FrameLayout dpadPlaceholder = (FrameLayout) b_2.q(floatingWindowView, R.id.dpad_placeholder);
                                                            if (dpadPlaceholder != null) {
                                                                i = R.id.dpad_right_image_view;
                                                                ImageView dpadRightIm = (ImageView) b_2.q(floatingWindowView, R.id.dpad_right_image_view);
                                                                if (dpadRightIm != null) {
                                                                    i = R.id.dpad_left_image_view;
                                                                    ImageView dpadLeftIm = (ImageView) b_2.q(floatingWindowView, R.id.dpad_left_image_view);
                                                                    if (dpadLeftIm != null) {
                                                                        i = R.id.dpad_image_view;
                                                                        ImageView dpadIm = (ImageView) b_2.q(floatingWindowView, R.id.dpad_image_view);
                                                                        if (dpadIm != null) {
                                                                            i = R.id.opacity_layout;
                                                                            LinearLayout opacityLayout1 = (LinearLayout) b_2.q(floatingWindowView, R.id.opacity_layout);
                                                                            if (opacityLayout1 != null) {
                                                                                i = R.id.rotation_layout;
                                                                                LinearLayout rotationLayout1 = (LinearLayout) b_2.q(floatingWindowView, R.id.rotation_layout);
                                                                                if (rotationLayout1 != null) {
                                                                                    i = R.id.size_layout;
                                                                                    LinearLayout sizeLayout1 = (LinearLayout) b_2.q(floatingWindowView, R.id.size_layout);
                                                                                    if (sizeLayout1 != null) {
                                                                                        i = R.id.settings_layout;
                                                                                        LinearLayout settingsLayout = (LinearLayout) b_2.q(floatingWindowView, R.id.settings_layout);
                                                                                        if (settingsLayout != null) {
                                                                                            // Assumes the floating-window settings view is
                                                                                            // itself a LinearLayout; any other type throws
                                                                                            // ClassCastException here instead of the
                                                                                            // missing-view exception.
                                                                                            LinearLayout floatingWindowLayout = (LinearLayout) floatingWindowView;
                                                                                            i = R.id.root_layout;
                                                                                            LinearLayout rootLayout2 = (LinearLayout) b_2.q(floatingWindowView, R.id.root_layout);
                                                                                            if (rootLayout2 != null) {
                                                                                                i = R.id.shadow;
                                                                                                View shadowLayout = b_2.q(floatingWindowView, R.id.shadow);
                                                                                                if (shadowLayout != null) {
                                                                                                    BillingManager.bind(shadowLayout);
                                                                                                    i = R.id.shadow_placeholder;
                                                                                                    View shadowPlaceholder = b_2.q(floatingWindowView, R.id.shadow_placeholder);
                                                                                                    if (shadowPlaceholder != null) {
                                                                                                        i = R.id.shadow_right_image_view;
                                                                                                        ImageView shadowRightIm = (ImageView) b_2.q(floatingWindowView, R.id.shadow_right_image_view);
                                                                                                        if (shadowRightIm != null) {
                                                                                                            i = R.id.opacity_seekbar;
                                                                                                            IndicatorSeekBar opacityIndicatorSeekBar = (IndicatorSeekBar) b_2.q(floatingWindowView, R.id.opacity_seekbar);
                                                                                                            if (opacityIndicatorSeekBar != null) {
                                                                                                                i = R.id.rotation_seekbar;
                                                                                                                IndicatorSeekBar rotationIndicatorSeekBar = (IndicatorSeekBar) b_2.q(floatingWindowView, R.id.rotation_seekbar);
                                                                                                                if (rotationIndicatorSeekBar != null) {
                                                                                                                    i = R.id.size_seekbar;
                                                                                                                    IndicatorSeekBar sizeIndicatorSeekBar = (IndicatorSeekBar) b_2.q(floatingWindowView, R.id.size_seekbar);
                                                                                                                    if (sizeIndicatorSeekBar != null) {
                                                                                                                        i = R.id.shadow_left_image_view;
                                                                                                                        ImageView shadowLeftIm = (ImageView) b_2.q(floatingWindowView, R.id.shadow_left_image_view);
                                                                                                                        if (shadowLeftIm != null) {
                                                                                                                            i = R.id.none_image_view;
                                                                                                                            ImageView noneIm = (ImageView) b_2.q(floatingWindowView, R.id.none_image_view);
                                                                                                                            if (noneIm != null) {
                                                                                                                                i = R.id.computer_icon_image_view;
                                                                                                                                ImageView computerIconIm = (ImageView) b_2.q(floatingWindowView, R.id.computer_icon_image_view);
                                                                                                                                if (computerIconIm != null) {
                                                                                                                                    i = R.id.circle_image_view;
                                                                                                                                    ImageView circleIm = (ImageView) b_2.q(floatingWindowView, R.id.circle_image_view);
                                                                                                                                    if (circleIm != null) {
                                                                                                                                        i = R.id.dpad_placeholder_radio_button;
                                                                                                                                        // The two radio buttons are searched from rootView
                                                                                                                                        // again, not from the floating-window subtree.
                                                                                                                                        RadioButton dpadPlaceholderRadioButton = (RadioButton) b_2.q(rootView, R.id.dpad_placeholder_radio_button);
                                                                                                                                        if (dpadPlaceholderRadioButton != null) {
                                                                                                                                            i = R.id.pro_dpad_radio_button;
                                                                                                                                            MaterialRadioButton proDpadRadioButton1 = (MaterialRadioButton) b_2.q(rootView, R.id.pro_dpad_radio_button);
                                                                                                                                            if (proDpadRadioButton1 != null) {
                                                                                                                                                // Reached only when every lookup returned non-null,
                                                                                                                                                // so a layout missing any view is never shown.
                                                                                                                                                setContentView((LinearLayout) rootView);
                                                                                                                                                setSupportActionBar((MaterialToolbar) toolbarBinding.toolbar);
                                                                                                                                                // The action bar is set up only when one is present,
                                                                                                                                                // which avoids a NullPointerException on the three
                                                                                                                                                // calls below.
                                                                                                                                                if (getSupportActionBar() != null) {
                                                                                                                                                    getSupportActionBar().D0(true);
                                                                                                                                                    getSupportActionBar().E0();
                                                                                                                                                    // Supplies the ic_back drawable; tapping that home
                                                                                                                                                    // item is handled in onOptionsItemSelected.
                                                                                                                                                    getSupportActionBar().G0(R.drawable.ic_back);
                                                                                                                                                }
                                                                                                                                                // From here the checked locals go into public
                                                                                                                                                // fields. They are stored before any listener is
                                                                                                                                                // attached, so a callback fired during restore finds
                                                                                                                                                // them set.
                                                                                                                                                dpadStyleGroup = dpadStyleGroup1;
                                                                                                                                                proDpadRadioButton = proDpadRadioButton1;
                                                                                                                                                opacityCheckBox = opacityCheckbox;
                                                                                                                                                sizeCheckBox = sizeCheckbox;
                                                                                                                                                rotationCheckBox = rotationCheckbox;
                                                                                                                                                dpadCarousel = carousel2;
                                                                                                                                                colorCarousel = carousel;
                                                                                                                                                opacitySeekBar = opacityIndicatorSeekBar;
                                                                                                                                                sizeSeekBar = sizeIndicatorSeekBar;
                                                                                                                                                rotationSeekBar = rotationIndicatorSeekBar;
                                                                                                                                                rootLayout = rootLayout2;
                                                                                                                                                opacityLayout = opacityLayout1;
                                                                                                                                                sizeLayout = sizeLayout1;
                                                                                                                                                rotationLayout = rotationLayout1;
                                                                                                                                                innerLayout = innerLayout1;
                                                                                                                                                // Attached before the check calls below, so
                                                                                                                                                // restoring the style with check fires this listener
                                                                                                                                                // whenever the checked id changes.
                                                                                                                                                dpadStyleGroup.setOnCheckedChangeListener(dpadCheckedListener);
                                                                                                                                                // Attached before setChecked runs, so restoring a
                                                                                                                                                // stored flag that differs from the checkbox's
                                                                                                                                                // current state calls checkedListener during
                                                                                                                                                // onCreate.
                                                                                                                                                opacityCheckBox.setOnCheckedChangeListener(checkedListener);
                                                                                                                                                sizeCheckBox.setOnCheckedChangeListener(checkedListener);
                                                                                                                                                rotationCheckBox.setOnCheckedChangeListener(checkedListener);
                                                                                                                                                // Each flag defaults to true, so with nothing stored
                                                                                                                                                // all three sections and the root layout start
                                                                                                                                                // visible.
                                                                                                                                                final boolean opacityVisibility = settings.preferences.getBoolean("opacityVisibility", true);
                                                                                                                                                final boolean sizeVisibility = settings.preferences.getBoolean("sizeVisibility", true);
                                                                                                                                                final boolean rotationVisibility = settings.preferences.getBoolean("rotationVisibility", true);
                                                                                                                                                final boolean rootLayoutVisibility = settings.preferences.getBoolean("rootLayoutVisibility", true);
                                                                                                                                                // The layout and its checkbox are set from the same
                                                                                                                                                // flag, so they agree on entry. For example,
                                                                                                                                                // opacityVisibility false gives a GONE opacity
                                                                                                                                                // layout and an unchecked opacity box.
                                                                                                                                                opacityLayout.setVisibility((opacityVisibility) ? View.VISIBLE : View.GONE);
                                                                                                                                                opacityCheckBox.setChecked(opacityVisibility);
                                                                                                                                                sizeLayout.setVisibility((sizeVisibility) ? View.VISIBLE : View.GONE);
                                                                                                                                                sizeCheckBox.setChecked(sizeVisibility);
                                                                                                                                                rotationLayout.setVisibility((rotationVisibility) ? View.VISIBLE : View.GONE);
                                                                                                                                                rotationCheckBox.setChecked(rotationVisibility);
                                                                                                                                                // All three seek bars share the one touchListener
                                                                                                                                                // instance.
                                                                                                                                                opacitySeekBar.setOnTouchListener(touchListener);
                                                                                                                                                sizeSeekBar.setOnTouchListener(touchListener);
                                                                                                                                                rotationSeekBar.setOnTouchListener(touchListener);
                                                                                                                                                // This flag has no checkbox in this method; it only
                                                                                                                                                // sets whether rootLayout is shown.
                                                                                                                                                rootLayout.setVisibility((rootLayoutVisibility) ? View.VISIBLE : View.GONE);
                                                                                                                                                // Holds drawable ids, not names; whichever array is
                                                                                                                                                // chosen becomes the d-pad adapter's data.
                                                                                                                                                final int[] dpadNames;
                                                                                                                                                // Each branch below overwrites this, so the 0 only
                                                                                                                                                // survives as the getInt default.
                                                                                                                                                int dpadPosition = 0;
                                                                                                                                                // Only pro users can get the pro list; for others
                                                                                                                                                // the stored dpadStyle is never read.
                                                                                                                                                if (settings.isPro()) {
                                                                                                                                                    // The default BASIC means a pro user with no stored
                                                                                                                                                    // style gets the basic list. The test ignores case,
                                                                                                                                                    // so basic or Basic also match; any other string
                                                                                                                                                    // selects the pro list.
                                                                                                                                                    if (settings.preferences.getString("dpadStyle", "BASIC").equalsIgnoreCase("BASIC")) {
                                                                                                                                                        dpadNames = basicDpadIds;
                                                                                                                                                        // Each list keeps its own position key, so switching
                                                                                                                                                        // lists does not carry an index across. For example,
                                                                                                                                                        // dpadStylePosition 2 with the basic list selects
                                                                                                                                                        // ic_baseline_keyboard_arrow_up_24.
                                                                                                                                                        dpadPosition = settings.preferences.getInt("dpadStylePosition", 0);
                                                                                                                                                        dpadStyleGroup.check(R.id.dpad_placeholder_radio_button);
                                                                                                                                                    } else {
                                                                                                                                                        dpadNames = proDpadIds;
                                                                                                                                                        // For example, dpadStyle PRO with
                                                                                                                                                        // dpadStyleProPosition 4 selects proDpadIds[4],
                                                                                                                                                        // ic_baseline_keyboard_arrow_right_inside_box_24.
                                                                                                                                                        dpadPosition = settings.preferences.getInt("dpadStyleProPosition", 0);
                                                                                                                                                        // Matches the radio group to the chosen list; if
                                                                                                                                                        // this changes the checked id, dpadCheckedListener
                                                                                                                                                        // fires.
                                                                                                                                                        dpadStyleGroup.check(R.id.pro_dpad_radio_button);
                                                                                                                                                    }

                                                                                                                                                } else {
                                                                                                                                                    // A non-pro user always gets the basic list and
                                                                                                                                                    // radio button, even if the stored style says
                                                                                                                                                    // otherwise.
                                                                                                                                                    dpadNames = basicDpadIds;
                                                                                                                                                    dpadStyleGroup.check(R.id.dpad_placeholder_radio_button);
                                                                                                                                                    dpadPosition = settings.preferences.getInt("dpadStylePosition", 0);
                                                                                                                                                }

                                                                                                                                                // Only the d-pad carousel gets this flag and a
                                                                                                                                                // transformer; the colour carousel keeps its
                                                                                                                                                // defaults.
                                                                                                                                                dpadCarousel.indicatorEnabled = true;
                                                                                                                                                dpadCarousel.setTransformer(new CarouselTransformer(3));
                                                                                                                                                // The first argument differs from the colour
                                                                                                                                                // adapter's, 3 here and 2 there; the drawable list
                                                                                                                                                // picked above is the data.
                                                                                                                                                dpadAdapter = new CarouselAdapter(3, this, dpadNames);
                                                                                                                                                dpadCarousel.setAdapter(dpadAdapter);
                                                                                                                                                // Set after the adapter is attached, so a selection
                                                                                                                                                // made while the adapter is being set is not
                                                                                                                                                // reported to carouselListener.
                                                                                                                                                dpadCarousel.selectionListener = carouselListener;
                                                                                                                                                // When ready is false no task is posted and
                                                                                                                                                // selectionPending keeps its current value.
                                                                                                                                                if (dpadCarousel.ready) {
                                                                                                                                                    // post queues the task to run later on the view's
                                                                                                                                                    // message queue, after this method returns, but
                                                                                                                                                    // selectionPending is cleared right away.
                                                                                                                                                    dpadCarousel.post(new ViewTask(dpadCarousel, 22));
                                                                                                                                                    dpadCarousel.selectionPending = false;
                                                                                                                                                }
                                                                                                                                                // Scrolls to the stored index in the chosen list;
                                                                                                                                                // nothing here checks it against the list length of
                                                                                                                                                // 14.
                                                                                                                                                dpadCarousel.smoothScrollToPosition(dpadPosition);
                                                                                                                                                // Loaded on each create; the array's order decides
                                                                                                                                                // which colour a stored position refers to.
                                                                                                                                                colorNames = getResources().getStringArray(R.array.colors_floating_window_background);
                                                                                                                                                final CarouselAdapter colorAdapter = new CarouselAdapter(2, this, colorNames);
                                                                                                                                                colorCarousel.setAdapter(colorAdapter);
                                                                                                                                                // The same listener object as the d-pad carousel, so
                                                                                                                                                // it gets selections from both carousels.
                                                                                                                                                colorCarousel.selectionListener = carouselListener;
                                                                                                                                                if (colorCarousel.ready) {
                                                                                                                                                    colorCarousel.post(new ViewTask(colorCarousel, 22));
                                                                                                                                                    colorCarousel.selectionPending = false;
                                                                                                                                                }
                                                                                                                                                // Restores the background colour choice; with
                                                                                                                                                // nothing stored it scrolls to index 0, the first
                                                                                                                                                // name in colorNames.
                                                                                                                                                colorCarousel.smoothScrollToPosition(settings.preferences.getInt("floatingWindowBgColorPosition", 0));
                                                                                                                                                // Returning here is the only way out of onCreate
                                                                                                                                                // that skips the exception below.
                                                                                                                                                return;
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
            }
        }
        // i still holds the id of the failed lookup. getResourceName returns its full
        // package:type/entry name, for example ending in id/size_seekbar when the size seek bar is
        // absent.
        String resourceName = rootView.getResources().getResourceName(i);
        // The exception escapes onCreate, so the activity fails to start rather than showing a
        // partial screen.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Handles the toolbar's home item, the ic_back arrow set up in onCreate.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // finish closes the activity but does not return early; the item still reaches super,
        // whose result is returned.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
