/*
 * Shows a settings screen for a floating window. It previews the window's panel, lets the user
 * pick a background color and a D-pad image from two carousels, and toggles the panel's opacity,
 * size and rotation rows with checkboxes. onCreate inflates the layout and looks up every required
 * view, throwing on the first one absent, before it calls setContentView. It then stores the views
 * in public fields, attaches the shared listeners and restores the saved state. Visibility flags,
 * the D-pad style and carousel positions come from the preferences of the CrossHairSettings
 * singleton. The D-pad image set depends on the subscription state.
 */
package z3.activity.settings.floating.window;

import app.R;

import app.accessibility.ScrollRunnable;

import app.ui.adapter.SettingsAdapter;

import controls.ButtonBinding;

import binding.LayoutBinder;

import overlay.ViewTouchListener;

import transformer.CarouselTransformer;

import androidx.viewbinding.ViewBindings;

import ui.listeners.CarouselSelectionListener;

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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;

import ui.listeners.DpadStyleListener;
import ui.listeners.SettingsCheckListener;

import toolbar.ToolbarHolder;

import app.CrossHairSettings;
import z3.ui.carouselview.ui.widget.CarouselView;
import z3.ui.indicatorSeekbar.IndicatorSeekBar;

public class FloatingWindowActivity extends AppCompatActivity {


    /**
     * Basic D-pad drawables, 14 entries; a carousel position read from "dpadStylePosition" indexes
     * into this array when the basic style is active.
     */
    public static final int[] basicStyleResIds = {
            R.drawable.dpad_basic_01,
            R.drawable.dpad_basic_02,
            R.drawable.dpad_basic_03,
            R.drawable.dpad_basic_04,
            R.drawable.dpad_basic_05,
            R.drawable.dpad_basic_06,
            R.drawable.dpad_basic_07,
            R.drawable.dpad_basic_08,
            R.drawable.dpad_basic_09,
            R.drawable.dpad_basic_10,
            R.drawable.dpad_basic_11,
            R.drawable.dpad_basic_12,
            R.drawable.dpad_basic_13,
            R.drawable.dpad_basic_14
    };
    /**
     * Pro D-pad drawables, also 14 entries, indexed by "dpadStyleProPosition"; used only when the
     * user is subscribed and the stored style is not "BASIC".
     */
    public static final int[] proStyleResIds = {
            R.drawable.dpad_pro_01,
            R.drawable.dpad_pro_02,
            R.drawable.dpad_pro_03,
            R.drawable.dpad_pro_04,
            R.drawable.dpad_pro_05,
            R.drawable.dpad_pro_06,
            R.drawable.dpad_pro_07,
            R.drawable.dpad_pro_08,
            R.drawable.dpad_pro_09,
            R.drawable.dpad_pro_10,
            R.drawable.dpad_pro_11,
            R.drawable.dpad_pro_12,
            R.drawable.dpad_pro_13,
            R.drawable.dpad_pro_14
    };

    /**
     * Set from CrossHairSettings.getInstance() in onCreate; supplies the prefs read below and the
     * isSubscribed() check that picks the image set.
     */
    public CrossHairSettings settings;

    public MaterialCheckBox opacityCheckBox;
    public MaterialCheckBox sizeCheckBox;
    public MaterialCheckBox rotationCheckBox;

    public CarouselView bgColorCarousel;
    public CarouselView dpadCarousel;

    public ConstraintLayout previewLayout;
    public LinearLayout rootLayout;
    public LinearLayout opacityLayout;
    public LinearLayout sizeLayout;
    public LinearLayout rotationLayout;

    public MaterialRadioButton proStyleRadio;
    public RadioGroup dpadStyleGroup;

    public IndicatorSeekBar opacitySeekBar;
    public IndicatorSeekBar sizeSeekBar;
    public IndicatorSeekBar rotationSeekBar;

    /**
     * Loaded from the floating_window_bg_colors string array; its indices match the background
     * carousel positions stored under "floatingWindowBgColorPosition".
     */
    public String[] bgColorNames;

    /**
     * Kept as a field, unlike the background color adapter, which stays local to onCreate.
     */
    public SettingsAdapter dpadAdapter;

    /**
     * The listeners are built during construction with this activity, before onCreate assigns any
     * view field, so they must not read those fields until onCreate has run.
     */
    public final ViewTouchListener seekBarTouchListener = new ViewTouchListener(1);
    public final SettingsCheckListener checkBoxListener = new SettingsCheckListener(this, 0);
    public final DpadStyleListener radioGroupListener = new DpadStyleListener(this);
    public final CarouselSelectionListener carouselPageListener = new CarouselSelectionListener(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = CrossHairSettings.getInstance();
        // Inflated with no parent and not attached, so the tree can be fully checked before it
        // becomes the content view at the setContentView call.
        View view = getLayoutInflater().inflate(R.layout.activity_floating_window, null, false);

        // Bind the layout's views, failing on the first missing one
        View toolbarView = ViewBindings.findChildViewById(view, R.id.appBarLayout);
        if (toolbarView == null) {
            throw missingView(view, R.id.appBarLayout);
        }
        // The holder's target is later cast to MaterialToolbar and installed as the support action
        // bar.
        ToolbarHolder toolbarHolder = ToolbarHolder.bindToolbar(toolbarView);
        CarouselView bgColorCarouselView = (CarouselView) ViewBindings.findChildViewById(view, R.id.bg_color_carousel);
        if (bgColorCarouselView == null) {
            throw missingView(view, R.id.bg_color_carousel);
        }
        MaterialCheckBox opacityBox = (MaterialCheckBox) ViewBindings.findChildViewById(view, R.id.opacity_checkbox);
        if (opacityBox == null) {
            throw missingView(view, R.id.opacity_checkbox);
        }
        MaterialCheckBox rotationBox = (MaterialCheckBox) ViewBindings.findChildViewById(view, R.id.rotation_checkbox);
        if (rotationBox == null) {
            throw missingView(view, R.id.rotation_checkbox);
        }
        MaterialCheckBox sizeBox = (MaterialCheckBox) ViewBindings.findChildViewById(view, R.id.size_checkbox);
        if (sizeBox == null) {
            throw missingView(view, R.id.size_checkbox);
        }
        // The preview panel is a nested layout; the lookups that follow search inside content
        // rather than the whole view.
        View content = ViewBindings.findChildViewById(view, R.id.floating_window_preview);
        if (content == null) {
            throw missingView(view, R.id.floating_window_preview);
        }

        ConstraintLayout preview = (ConstraintLayout) ViewBindings.findChildViewById(content, R.id.preview_layout);
        if (preview == null) {
            throw missingView(content, R.id.preview_layout);
        }
        CarouselView dpadCarouselView = (CarouselView) ViewBindings.findChildViewById(content, R.id.dpad_carousel);
        if (dpadCarouselView == null) {
            throw missingView(content, R.id.dpad_carousel);
        }
        // Lookups whose result is not kept only require that the view exists; a missing one still
        // aborts onCreate with the NullPointerException from missingView.
        if ((LinearLayout) ViewBindings.findChildViewById(content, R.id.panel_drag_handle) == null) {
            throw missingView(content, R.id.panel_drag_handle);
        }
        if ((TextView) ViewBindings.findChildViewById(content, R.id.panel_coordinates) == null) {
            throw missingView(content, R.id.panel_coordinates);
        }
        View buttonView = ViewBindings.findChildViewById(content, R.id.panel_dpad);
        if (buttonView == null) {
            throw missingView(content, R.id.panel_dpad);
        }
        LayoutBinder.bind(buttonView);
        if ((FrameLayout) ViewBindings.findChildViewById(content, R.id.panel_controls) == null) {
            throw missingView(content, R.id.panel_controls);
        }
        if ((ImageView) ViewBindings.findChildViewById(content, R.id.panel_opacity_icon) == null) {
            throw missingView(content, R.id.panel_opacity_icon);
        }
        if ((ImageView) ViewBindings.findChildViewById(content, R.id.panel_rotation_icon) == null) {
            throw missingView(content, R.id.panel_rotation_icon);
        }
        if ((ImageView) ViewBindings.findChildViewById(content, R.id.panel_size_icon) == null) {
            throw missingView(content, R.id.panel_size_icon);
        }
        LinearLayout opacityRow = (LinearLayout) ViewBindings.findChildViewById(content, R.id.panel_opacity_row);
        if (opacityRow == null) {
            throw missingView(content, R.id.panel_opacity_row);
        }
        LinearLayout rotationRow = (LinearLayout) ViewBindings.findChildViewById(content, R.id.panel_rotation_row);
        if (rotationRow == null) {
            throw missingView(content, R.id.panel_rotation_row);
        }
        LinearLayout sizeRow = (LinearLayout) ViewBindings.findChildViewById(content, R.id.panel_size_row);
        if (sizeRow == null) {
            throw missingView(content, R.id.panel_size_row);
        }
        if ((LinearLayout) ViewBindings.findChildViewById(content, R.id.panel_controls_container) == null) {
            throw missingView(content, R.id.panel_controls_container);
        }
        // The cast requires the preview panel's root to be a LinearLayout; any other root type
        // throws ClassCastException here.
        LinearLayout contentRoot = (LinearLayout) content;
        LinearLayout previewRoot = (LinearLayout) ViewBindings.findChildViewById(content, R.id.panel_top_controls);
        if (previewRoot == null) {
            throw missingView(content, R.id.panel_top_controls);
        }
        View layoutView = ViewBindings.findChildViewById(content, R.id.panel_offset);
        if (layoutView == null) {
            throw missingView(content, R.id.panel_offset);
        }
        ButtonBinding.bind(layoutView);
        if (ViewBindings.findChildViewById(content, R.id.preview_divider) == null) {
            throw missingView(content, R.id.preview_divider);
        }
        if ((ImageView) ViewBindings.findChildViewById(content, R.id.panel_minimize) == null) {
            throw missingView(content, R.id.panel_minimize);
        }
        IndicatorSeekBar opacityBar = (IndicatorSeekBar) ViewBindings.findChildViewById(content, R.id.panel_opacity_seekbar);
        if (opacityBar == null) {
            throw missingView(content, R.id.panel_opacity_seekbar);
        }
        IndicatorSeekBar sizeBar = (IndicatorSeekBar) ViewBindings.findChildViewById(content, R.id.panel_rotation_seekbar);
        if (sizeBar == null) {
            throw missingView(content, R.id.panel_rotation_seekbar);
        }
        IndicatorSeekBar rotationBar = (IndicatorSeekBar) ViewBindings.findChildViewById(content, R.id.panel_size_seekbar);
        if (rotationBar == null) {
            throw missingView(content, R.id.panel_size_seekbar);
        }
        if ((ImageView) ViewBindings.findChildViewById(content, R.id.panel_close) == null) {
            throw missingView(content, R.id.panel_close);
        }
        if ((ImageView) ViewBindings.findChildViewById(content, R.id.panel_reset) == null) {
            throw missingView(content, R.id.panel_reset);
        }
        if ((ImageView) ViewBindings.findChildViewById(content, R.id.panel_settings) == null) {
            throw missingView(content, R.id.panel_settings);
        }
        if ((ImageView) ViewBindings.findChildViewById(content, R.id.panel_visibility) == null) {
            throw missingView(content, R.id.panel_visibility);
        }

        // These last lookups go back to searching the outer view, because the style radio group
        // sits outside the preview panel.
        RadioGroup styleGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.dpad_style_group);
        if (styleGroup == null) {
            throw missingView(view, R.id.dpad_style_group);
        }
        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.dpad_style_layout) == null) {
            throw missingView(view, R.id.dpad_style_layout);
        }
        if ((RadioButton) ViewBindings.findChildViewById(view, R.id.dpad_basic_radio) == null) {
            throw missingView(view, R.id.dpad_basic_radio);
        }
        MaterialRadioButton proButton = (MaterialRadioButton) ViewBindings.findChildViewById(view, R.id.dpad_pro_radio);
        if (proButton == null) {
            throw missingView(view, R.id.dpad_pro_radio);
        }

        // Reached only after every lookup succeeded, so a missing view aborts before anything is
        // shown; the cast requires the layout root to be a LinearLayout.
        setContentView((LinearLayout) view);

        setSupportActionBar((MaterialToolbar) toolbarHolder.target);
        // getSupportActionBar can return null, hence the guard before enabling the up arrow that
        // onOptionsItemSelected handles.
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        }

        // Fields are assigned only after all checks pass, so either every view field is set or
        // onCreate has thrown.
        dpadStyleGroup = styleGroup;
        proStyleRadio = proButton;
        opacityCheckBox = opacityBox;
        sizeCheckBox = sizeBox;
        rotationCheckBox = rotationBox;
        dpadCarousel = dpadCarouselView;
        bgColorCarousel = bgColorCarouselView;
        opacitySeekBar = opacityBar;
        rotationSeekBar = rotationBar;
        sizeSeekBar = sizeBar;
        rootLayout = previewRoot;
        opacityLayout = opacityRow;
        sizeLayout = sizeRow;
        rotationLayout = rotationRow;
        previewLayout = preview;

        // Listeners are attached before the saved state is applied below. Setting a checkbox or
        // checking a radio button to a state other than its current one therefore invokes these
        // listeners during onCreate.
        dpadStyleGroup.setOnCheckedChangeListener(radioGroupListener);

        opacityCheckBox.setOnCheckedChangeListener(checkBoxListener);
        sizeCheckBox.setOnCheckedChangeListener(checkBoxListener);
        rotationCheckBox.setOnCheckedChangeListener(checkBoxListener);


        // Each flag defaults to true, so on a fresh install every row and the top controls are
        // shown and every checkbox starts checked.
        boolean opacityVisibility = settings.prefs.getBoolean("opacityVisibility", true);
        boolean sizeVisibility = settings.prefs.getBoolean("sizeVisibility", true);
        boolean rotationVisibility = settings.prefs.getBoolean("rotationVisibility", true);
        boolean previewVisibility = settings.prefs.getBoolean("rootLayoutVisibility", true);

        // GONE rather than INVISIBLE, so a hidden row frees its space in the panel; each checkbox
        // mirrors its row's flag.
        opacityLayout.setVisibility(opacityVisibility ? View.VISIBLE : View.GONE);
        opacityCheckBox.setChecked(opacityVisibility);
        sizeLayout.setVisibility(sizeVisibility ? View.VISIBLE : View.GONE);
        sizeCheckBox.setChecked(sizeVisibility);
        rotationLayout.setVisibility(rotationVisibility ? View.VISIBLE : View.GONE);
        rotationCheckBox.setChecked(rotationVisibility);

        // One touch listener instance is shared by all three seek bars.
        opacitySeekBar.setOnTouchListener(seekBarTouchListener);
        rotationSeekBar.setOnTouchListener(seekBarTouchListener);
        sizeSeekBar.setOnTouchListener(seekBarTouchListener);

        // rootLayout holds the panel_top_controls view, driven by the "rootLayoutVisibility" flag.
        rootLayout.setVisibility(previewVisibility ? View.VISIBLE : View.GONE);

        int[] dpadImages;
        int dpadPosition;

        // Subscribers get the style stored under "dpadStyle" (default "BASIC", compared ignoring
        // case; any other value means pro), each style with its own position key. Example:
        // subscribed, dpadStyle "pro", dpadStyleProPosition 4 gives proStyleResIds and position 4.
        // Without a subscription the basic set and "dpadStylePosition" are always used, whatever
        // style is stored.
        if (settings.isSubscribed()) {
            if(settings.prefs.getString("dpadStyle", "BASIC").equalsIgnoreCase("BASIC")){
                dpadPosition = settings.prefs.getInt("dpadStylePosition", 0);
                dpadImages = basicStyleResIds;
                dpadStyleGroup.check(R.id.dpad_basic_radio);
            } else{
                dpadPosition = settings.prefs.getInt("dpadStyleProPosition", 0);
                dpadImages = proStyleResIds;
                dpadStyleGroup.check(R.id.dpad_pro_radio);
            }
        } else {
            dpadStyleGroup.check(R.id.dpad_basic_radio);
            dpadImages = basicStyleResIds;
            dpadPosition = settings.prefs.getInt("dpadStylePosition", 0);
        }

        // The transform flag is set before the transformer and adapter are installed.
        dpadCarousel.transformEnabled = true;
        dpadCarousel.setTransformer(new CarouselTransformer(3));
        dpadAdapter = new SettingsAdapter(2, this, dpadImages);
        dpadCarousel.setAdapter(dpadAdapter);
        // One selection listener instance is shared by both carousels.
        dpadCarousel.selectionListener = carouselPageListener;
        // Already laid out: deliver the current selection to the new listener
        if (dpadCarousel.layoutDone) {
            // post queues the runnable on the view's message queue, so it runs after onCreate
            // returns rather than immediately.
            dpadCarousel.post(new ScrollRunnable(dpadCarousel, 5));
            dpadCarousel.selectionPending = false;
        }
        // Scrolls to the position read from the key chosen above; on first run it is 0, the first
        // drawable of the chosen set.
        dpadCarousel.smoothScrollToPosition(dpadPosition);

        // The background carousel repeats the D-pad setup, using names from the string array
        // instead of drawable ids and having no transformer.
        bgColorNames = getResources().getStringArray(R.array.floating_window_bg_colors);
        SettingsAdapter bgColorAdapter = new SettingsAdapter(1, this, bgColorNames);
        bgColorCarousel.setAdapter(bgColorAdapter);
        bgColorCarousel.selectionListener = carouselPageListener;
        if (bgColorCarousel.layoutDone) {
            bgColorCarousel.post(new ScrollRunnable(bgColorCarousel, 5));
            bgColorCarousel.selectionPending = false;
        }
        // Position defaults to 0, the first entry of bgColorNames.
        bgColorCarousel.smoothScrollToPosition(settings.prefs.getInt("floatingWindowBgColorPosition", 0));

    }

    /**
     * Returns rather than throws, so every caller writes "throw missingView(...)", which lets the
     * compiler treat each failed lookup as ending onCreate. The message uses the full resource
     * name from getResourceName, in the form package:id/entry, such as package:id/panel_close.
     * getResourceName itself throws Resources.NotFoundException if the id cannot be resolved.
     */
    private static NullPointerException missingView(View parent, int id) {
        String resourceName = parent.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate; finishing the activity returns to
        // the previous screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Reached for every item, including home after finish(), so the result is always what the
        // base class returns.
        return super.onOptionsItemSelected(item);
    }
}
