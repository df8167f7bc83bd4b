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
     * The basic and pro lists both hold 14 entries. Saved carousel positions index into whichever
     * list is active, so a stored position must stay below 14.
     */
    public static final int[] basicStyleResIds = {
            2131231055,
            2131230944,
            2131230941,
            2131230942,
            2131230948,
            2131230937,
            2131230947,
            2131230945,
            2131230946,
            2131230939,
            2131230938,
            2131230940,
            2131230949,
            2131230943
    };
    public static final int[] proStyleResIds = {
            2131230950,
            2131230951,
            2131230952,
            2131230953,
            2131230956,
            2131230954,
            2131230955,
            2131230957,
            2131230959,
            2131230961,
            2131230962,
            2131230964,
            2131230965,
            2131230966
    };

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

    public String[] bgColorNames;

    public SettingsAdapter dpadAdapter;

    /**
     * Each listener exists once and is shared by several views, so it has to tell them apart by
     * the view it is handed.
     */
    public final ViewTouchListener seekBarTouchListener = new ViewTouchListener(1);
    public final SettingsCheckListener checkBoxListener = new SettingsCheckListener(this, 0);
    public final DpadStyleListener radioGroupListener = new DpadStyleListener(this);
    public final CarouselSelectionListener carouselPageListener = new CarouselSelectionListener(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All preference reads below go through this shared settings object.
        settings = CrossHairSettings.getInstance();
        View view = getLayoutInflater().inflate(2131558439, null, false);

        // Bind the layout's views, failing on the first missing one
        View toolbarView = ViewBindings.findChildViewById(view, 2131361912);
        if (toolbarView == null) {
            throw missingView(view, 2131361912);
        }
        ToolbarHolder toolbarHolder = ToolbarHolder.bindToolbar(toolbarView);
        CarouselView bgColorCarouselView = (CarouselView) ViewBindings.findChildViewById(view, 2131361979);
        if (bgColorCarouselView == null) {
            throw missingView(view, 2131361979);
        }
        MaterialCheckBox opacityBox = (MaterialCheckBox) ViewBindings.findChildViewById(view, 2131361994);
        if (opacityBox == null) {
            throw missingView(view, 2131361994);
        }
        MaterialCheckBox rotationBox = (MaterialCheckBox) ViewBindings.findChildViewById(view, 2131361995);
        if (rotationBox == null) {
            throw missingView(view, 2131361995);
        }
        MaterialCheckBox sizeBox = (MaterialCheckBox) ViewBindings.findChildViewById(view, 2131361996);
        if (sizeBox == null) {
            throw missingView(view, 2131361996);
        }
        View content = ViewBindings.findChildViewById(view, 2131362057);
        if (content == null) {
            throw missingView(view, 2131362057);
        }

        // These ids are looked up under content, not under the root. They must therefore sit
        // inside the content view in the layout.
        ConstraintLayout preview = (ConstraintLayout) ViewBindings.findChildViewById(content, 2131361931);
        if (preview == null) {
            throw missingView(content, 2131361931);
        }
        CarouselView dpadCarouselView = (CarouselView) ViewBindings.findChildViewById(content, 2131361978);
        if (dpadCarouselView == null) {
            throw missingView(content, 2131361978);
        }
        // The views checked but not kept here are still required. Leaving any of them out of the
        // layout makes onCreate throw.
        if ((LinearLayout) ViewBindings.findChildViewById(content, 2131362038) == null) {
            throw missingView(content, 2131362038);
        }
        if ((TextView) ViewBindings.findChildViewById(content, 2131362056) == null) {
            throw missingView(content, 2131362056);
        }
        View buttonView = ViewBindings.findChildViewById(content, 2131362154);
        if (buttonView == null) {
            throw missingView(content, 2131362154);
        }
        LayoutBinder.bind(buttonView);
        if ((FrameLayout) ViewBindings.findChildViewById(content, 2131362196) == null) {
            throw missingView(content, 2131362196);
        }
        if ((ImageView) ViewBindings.findChildViewById(content, 2131362276) == null) {
            throw missingView(content, 2131362276);
        }
        if ((ImageView) ViewBindings.findChildViewById(content, 2131362279) == null) {
            throw missingView(content, 2131362279);
        }
        if ((ImageView) ViewBindings.findChildViewById(content, 2131362280) == null) {
            throw missingView(content, 2131362280);
        }
        LinearLayout opacityRow = (LinearLayout) ViewBindings.findChildViewById(content, 2131362355);
        if (opacityRow == null) {
            throw missingView(content, 2131362355);
        }
        LinearLayout rotationRow = (LinearLayout) ViewBindings.findChildViewById(content, 2131362358);
        if (rotationRow == null) {
            throw missingView(content, 2131362358);
        }
        LinearLayout sizeRow = (LinearLayout) ViewBindings.findChildViewById(content, 2131362359);
        if (sizeRow == null) {
            throw missingView(content, 2131362359);
        }
        if ((LinearLayout) ViewBindings.findChildViewById(content, 2131362394) == null) {
            throw missingView(content, 2131362394);
        }
        // This cast throws ClassCastException if the content view is not a LinearLayout.
        LinearLayout contentRoot = (LinearLayout) content;
        LinearLayout previewRoot = (LinearLayout) ViewBindings.findChildViewById(content, 2131362649);
        if (previewRoot == null) {
            throw missingView(content, 2131362649);
        }
        View layoutView = ViewBindings.findChildViewById(content, 2131362756);
        if (layoutView == null) {
            throw missingView(content, 2131362756);
        }
        ButtonBinding.bind(layoutView);
        if (ViewBindings.findChildViewById(content, 2131362763) == null) {
            throw missingView(content, 2131362763);
        }
        if ((ImageView) ViewBindings.findChildViewById(content, 2131362907) == null) {
            throw missingView(content, 2131362907);
        }
        IndicatorSeekBar opacityBar = (IndicatorSeekBar) ViewBindings.findChildViewById(content, 2131362908);
        if (opacityBar == null) {
            throw missingView(content, 2131362908);
        }
        IndicatorSeekBar sizeBar = (IndicatorSeekBar) ViewBindings.findChildViewById(content, 2131362909);
        if (sizeBar == null) {
            throw missingView(content, 2131362909);
        }
        IndicatorSeekBar rotationBar = (IndicatorSeekBar) ViewBindings.findChildViewById(content, 2131362910);
        if (rotationBar == null) {
            throw missingView(content, 2131362910);
        }
        if ((ImageView) ViewBindings.findChildViewById(content, 2131362911) == null) {
            throw missingView(content, 2131362911);
        }
        if ((ImageView) ViewBindings.findChildViewById(content, 2131362912) == null) {
            throw missingView(content, 2131362912);
        }
        if ((ImageView) ViewBindings.findChildViewById(content, 2131362913) == null) {
            throw missingView(content, 2131362913);
        }
        if ((ImageView) ViewBindings.findChildViewById(content, 2131362914) == null) {
            throw missingView(content, 2131362914);
        }

        RadioGroup styleGroup = (RadioGroup) ViewBindings.findChildViewById(view, 2131362155);
        if (styleGroup == null) {
            throw missingView(view, 2131362155);
        }
        if ((LinearLayout) ViewBindings.findChildViewById(view, 2131362390) == null) {
            throw missingView(view, 2131362390);
        }
        if ((RadioButton) ViewBindings.findChildViewById(view, 2131362590) == null) {
            throw missingView(view, 2131362590);
        }
        MaterialRadioButton proButton = (MaterialRadioButton) ViewBindings.findChildViewById(view, 2131362598);
        if (proButton == null) {
            throw missingView(view, 2131362598);
        }

        // The inflated root must be a LinearLayout, or this cast throws.
        setContentView((LinearLayout) view);

        setSupportActionBar((MaterialToolbar) toolbarHolder.target);
        // getSupportActionBar can return null, and in that case the action-bar setup is skipped.
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(2131230987);
        }

        // Fields are assigned only after every lookup has succeeded. A missing view therefore
        // aborts onCreate before any field or listener is set.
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

        dpadStyleGroup.setOnCheckedChangeListener(radioGroupListener);

        // These are attached before the setChecked calls below. The shared listener can therefore
        // fire during onCreate whenever a stored value differs from the box's initial state from
        // the layout.
        opacityCheckBox.setOnCheckedChangeListener(checkBoxListener);
        sizeCheckBox.setOnCheckedChangeListener(checkBoxListener);
        rotationCheckBox.setOnCheckedChangeListener(checkBoxListener);


        // Every key defaults to true, so on first launch all rows and the preview are shown.
        // "rootLayoutVisibility" drives rootLayout, which is the view found as previewRoot.
        boolean opacityVisibility = settings.prefs.getBoolean("opacityVisibility", true);
        boolean sizeVisibility = settings.prefs.getBoolean("sizeVisibility", true);
        boolean rotationVisibility = settings.prefs.getBoolean("rotationVisibility", true);
        boolean previewVisibility = settings.prefs.getBoolean("rootLayoutVisibility", true);

        opacityLayout.setVisibility(opacityVisibility ? View.VISIBLE : View.GONE);
        opacityCheckBox.setChecked(opacityVisibility);
        sizeLayout.setVisibility(sizeVisibility ? View.VISIBLE : View.GONE);
        sizeCheckBox.setChecked(sizeVisibility);
        rotationLayout.setVisibility(rotationVisibility ? View.VISIBLE : View.GONE);
        rotationCheckBox.setChecked(rotationVisibility);

        opacitySeekBar.setOnTouchListener(seekBarTouchListener);
        rotationSeekBar.setOnTouchListener(seekBarTouchListener);
        sizeSeekBar.setOnTouchListener(seekBarTouchListener);

        rootLayout.setVisibility(previewVisibility ? View.VISIBLE : View.GONE);

        int[] dpadImages;
        int dpadPosition;

        // Non-subscribers always get the basic list and the basic position, whatever "dpadStyle"
        // holds. For subscribers, "dpadStyle" is matched without regard to case, and any value
        // other than "BASIC" selects the pro list.
        if (settings.isSubscribed()) {
            if(settings.prefs.getString("dpadStyle", "BASIC").equalsIgnoreCase("BASIC")){
                // Each style keeps its own saved position, so switching style does not carry an
                // index from one list into the other. A missing key starts at 0.
                dpadPosition = settings.prefs.getInt("dpadStylePosition", 0);
                dpadImages = basicStyleResIds;
                // RadioGroup.check runs the listener attached above whenever the checked id
                // changes. Any reaction of radioGroupListener therefore also happens during setup.
                dpadStyleGroup.check(2131362590);
            } else{
                dpadPosition = settings.prefs.getInt("dpadStyleProPosition", 0);
                dpadImages = proStyleResIds;
                dpadStyleGroup.check(2131362598);
            }
        } else {
            dpadStyleGroup.check(2131362590);
            dpadImages = basicStyleResIds;
            dpadPosition = settings.prefs.getInt("dpadStylePosition", 0);
        }

        // The adapter and listener are installed before the saved position is applied, so the
        // scroll below lands on a populated list that already reports to carouselPageListener.
        dpadCarousel.transformEnabled = true;
        dpadCarousel.setTransformer(new CarouselTransformer(3));
        dpadAdapter = new SettingsAdapter(2, this, dpadImages);
        dpadCarousel.setAdapter(dpadAdapter);
        dpadCarousel.selectionListener = carouselPageListener;
        // Already laid out: deliver the current selection to the new listener
        if (dpadCarousel.layoutDone) {
            dpadCarousel.post(new ScrollRunnable(dpadCarousel, 5));
            dpadCarousel.selectionPending = false;
        }
        // The saved index is used as stored, with no range check against the array.
        dpadCarousel.smoothScrollToPosition(dpadPosition);

        // The saved background position indexes into this string array, in the array's order.
        // Reordering the resource shifts what every saved position points at.
        bgColorNames = getResources().getStringArray(2130903042);
        SettingsAdapter bgColorAdapter = new SettingsAdapter(1, this, bgColorNames);
        bgColorCarousel.setAdapter(bgColorAdapter);
        // The same listener object serves both carousels.
        bgColorCarousel.selectionListener = carouselPageListener;
        if (bgColorCarousel.layoutDone) {
            bgColorCarousel.post(new ScrollRunnable(bgColorCarousel, 5));
            bgColorCarousel.selectionPending = false;
        }
        bgColorCarousel.smoothScrollToPosition(settings.prefs.getInt("floatingWindowBgColorPosition", 0));

    }

    /**
     * This returns the exception rather than throwing it, so each call site reads "throw
     * missingView(...)" and the compiler sees that the branch ends. getResourceName throws
     * Resources.NotFoundException if the id is unknown, which replaces this exception.
     */
    private static NullPointerException missingView(View parent, int id) {
        String resourceName = parent.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Pressing the Up arrow closes the screen. super still runs, and its result is what gets
        // returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
