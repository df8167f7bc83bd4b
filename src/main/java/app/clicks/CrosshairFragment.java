/*
 * Builds a crosshair editing screen. onCreateView inflates the layout, looks up each required
 * view, wires the listeners, then reads the saved crosshair values from settings.prefs and applies
 * them to a preview ImageView placed in the background card's frame. The setters write every
 * change back through settings.editor. The saved crosshair is loaded off the main thread by a
 * CrosshairLoadTask on BaseRepository.executor, with a TaggedHolder as its callback. Background
 * images in the ViewPager come from an ImagePagerAdapter whose item list depends on dashType.
 * Every public setter uses views assigned in onCreateView, so it must not run before that method
 * has finished.
 */
package app.clicks;

import androidx.viewbinding.ViewBindings;

import app.drataren.TaggedHolder;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.work.m_2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

import app.core2.ListenerAdapter;

import app.ui3.CrosshairThumbHolder;
import app.ui3.DefaultsProvider;

import java.util.Arrays;
import java.util.List;

import app.App;
import app.CrossHairSettings;
import app.R;
import z3.activity.MainActivity;
import app.service.OverlayService;
import z3.ui.CircleView;
import z3.ui.ManualSelectSpinner;
import app.ui.adapter.CrosshairLoadTask;
import app.ui.adapter.CrosshairSpinnerAdapter;
import app.crosshair.view.ElementShapeType;
import app.crosshair.view.ImageItemB;
import app.crosshair.view.ImageItemC;
import app.data.BaseRepository;
import app.data.CrosshairRepository;
import app.blur.BlurCircleView;
import app.rewards.ui.ImagePagerAdapter;
import overlay.ReceiverUtils;
import enums.EnumUtils;
import imaging.AppUpdateManagerHolder;
import binding.AdLoader2;

/**
 * Fragment state lives in public fields, so handler classes built with a reference to this
 * fragment can read and change it directly.
 */
public class CrosshairFragment extends Fragment {

    /**
     * Stays 0 unless the one-argument constructor is used. Only mode 1 greys out the preview and
     * disables the controls, and only while the overlay is active or OverlayService is running.
     */
    public int mode = 0;
    /**
     * Loaded from prefs in onCreateView. size is kept in slider units and is clamped to the size
     * slider's range before use.
     */
    public int color, size;
    /**
     * ambientLevel is forced to 0 unless the user is subscribed or has at least one unlocked
     * reward.
     */
    public float opacity, ambientLevel, backlitRadius;
    public int rotation = 0, backlitColor = 0;
    public MainActivity activity;
    public CrossHairSettings settings;
    public ImagePagerAdapter backgroundAdapter;
    public m_2 dashType;
    /**
     * Created in onCreateView; updateBacklit does nothing while this is still null.
     */
    public BlurCircleView backlitView = null;
    public Bitmap backlitBitmap;
    public ImageView crosshairView, backlitImageView, colorIcon, rotateLeftIcon, rotateRightIcon, rotateIcon;
    public androidx.viewpager.widget.ViewPager backgroundPager;
    public ManualSelectSpinner dashSpinner;
    public ImageView prevButton;
    public ImageView nextButton;
    public Slider sizeSlider, opacitySlider, rotationSlider;
    public ConstraintLayout controlsLayout;
    public FrameLayout crosshairContainer;
    public MaterialCardView colorCard;
    public CircleView circleView;
    public TextView sizeLabel, opacityLabel, rotationLabel;
    /**
     * Bound to the main looper, so any runnable posted through it runs on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());


    /**
     * Leaves mode at 0. Android re-creates fragments through the no-argument constructor, so a
     * restored instance does not keep a mode passed to the other constructor.
     */
    public CrosshairFragment() {
    }

    public CrosshairFragment(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            activity = (MainActivity) context;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (MainActivity) getActivity();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        settings = CrossHairSettings.getInstance();

        View rootView = inflater.inflate(R.layout.fragment_crosshair, container, false);

        // Each view is looked up in turn; the first missing one fails with its resource name.
        LinearLayout rootLayout;
        ListenerAdapter listenerAdapter;
        // missingId and controlsMissingId hold the id being searched for at each step. "break
        // missing" jumps to the throw after the outer block, "break controlsMissing" jumps to the
        // throw after the inner block, and "break lookup" skips both throws once every field is
        // assigned.
        lookup:
        {
            int missingId;
            missing:
            {
                missingId = R.id.next_button;
                ImageView nextButtonView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.next_button);
                if (nextButtonView == null) break missing;
                missingId = R.id.background_card;
                View backgroundCard = ViewBindings.findChildViewById(rootView, R.id.background_card);
                if (backgroundCard == null) break missing;
                MaterialCardView backgroundCardView = (MaterialCardView) backgroundCard;
                // The two views inside the background card throw straight away rather than using
                // the labelled breaks, and their names are resolved through the card's resources.
                FrameLayout flExpanded = (FrameLayout) ViewBindings.findChildViewById(backgroundCard, R.id.fl_expanded);
                if (flExpanded == null) {
                    throw new NullPointerException("Missing required view with ID: "
                            .concat(backgroundCard.getResources().getResourceName(R.id.fl_expanded)));
                }
                ViewPager pager = (ViewPager) ViewBindings.findChildViewById(backgroundCard, R.id.view_pager);
                if (pager == null) {
                    throw new NullPointerException("Missing required view with ID: "
                            .concat(backgroundCard.getResources().getResourceName(R.id.view_pager)));
                }
                // Receives the preview frame and the pager; the instance is not kept in any field.
                new AdLoader2(flExpanded, pager);
                missingId = R.id.prev_button;
                ImageView prevButtonView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.prev_button);
                if (prevButtonView == null) break missing;
                missingId = R.id.controls_layout;
                ConstraintLayout controls = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.controls_layout);
                if (controls == null) break missing;
                missingId = R.id.controls_scroll;
                View controlsScroll = ViewBindings.findChildViewById(rootView, R.id.controls_scroll);
                if (controlsScroll == null) break missing;
                // Views from here on are searched under controlsScroll, so a failure reports its
                // id through that view's resources.
                int controlsMissingId;
                controlsMissing:
                {
                    controlsMissingId = R.id.color_card;
                    MaterialCardView colorCardView = (MaterialCardView) ViewBindings.findChildViewById(controlsScroll, R.id.color_card);
                    if (colorCardView == null) break controlsMissing;
                    controlsMissingId = R.id.circle_view;
                    CircleView circleViewItem = (CircleView) ViewBindings.findChildViewById(controlsScroll, R.id.circle_view);
                    if (circleViewItem == null) break controlsMissing;
                    controlsMissingId = R.id.opacity_slider;
                    Slider opacitySliderView = (Slider) ViewBindings.findChildViewById(controlsScroll, R.id.opacity_slider);
                    if (opacitySliderView == null) break controlsMissing;
                    controlsMissingId = R.id.opacity_label;
                    TextView opacityLabelView = (TextView) ViewBindings.findChildViewById(controlsScroll, R.id.opacity_label);
                    if (opacityLabelView == null) break controlsMissing;
                    controlsMissingId = R.id.rotation_slider;
                    Slider rotationSliderView = (Slider) ViewBindings.findChildViewById(controlsScroll, R.id.rotation_slider);
                    if (rotationSliderView == null) break controlsMissing;
                    controlsMissingId = R.id.rotation_label;
                    TextView rotationLabelView = (TextView) ViewBindings.findChildViewById(controlsScroll, R.id.rotation_label);
                    if (rotationLabelView == null) break controlsMissing;
                    controlsMissingId = R.id.size_slider;
                    Slider sizeSliderView = (Slider) ViewBindings.findChildViewById(controlsScroll, R.id.size_slider);
                    if (sizeSliderView == null) break controlsMissing;
                    controlsMissingId = R.id.size_label;
                    TextView sizeLabelView = (TextView) ViewBindings.findChildViewById(controlsScroll, R.id.size_label);
                    if (sizeLabelView == null) break controlsMissing;
                    controlsMissingId = R.id.color_row;
                    // The rows and the plain text views below are only checked for presence and
                    // are never stored.
                    if (((LinearLayout) ViewBindings.findChildViewById(controlsScroll, R.id.color_row)) == null) break controlsMissing;
                    controlsMissingId = R.id.opacity_row;
                    if (((LinearLayout) ViewBindings.findChildViewById(controlsScroll, R.id.opacity_row)) == null) break controlsMissing;
                    controlsMissingId = R.id.rotation_row;
                    if (((LinearLayout) ViewBindings.findChildViewById(controlsScroll, R.id.rotation_row)) == null) break controlsMissing;
                    controlsMissingId = R.id.size_row;
                    if (((LinearLayout) ViewBindings.findChildViewById(controlsScroll, R.id.size_row)) == null) break controlsMissing;
                    controlsMissingId = R.id.rotate_right_icon;
                    ImageView rotateRightIconView = (ImageView) ViewBindings.findChildViewById(controlsScroll, R.id.rotate_right_icon);
                    if (rotateRightIconView == null) break controlsMissing;
                    controlsMissingId = R.id.rotate_icon;
                    ImageView rotateIconView = (ImageView) ViewBindings.findChildViewById(controlsScroll, R.id.rotate_icon);
                    if (rotateIconView == null) break controlsMissing;
                    controlsMissingId = R.id.rotate_left_icon;
                    ImageView rotateLeftIconView = (ImageView) ViewBindings.findChildViewById(controlsScroll, R.id.rotate_left_icon);
                    if (rotateLeftIconView == null) break controlsMissing;
                    controlsMissingId = R.id.color_icon;
                    ImageView colorIconView = (ImageView) ViewBindings.findChildViewById(controlsScroll, R.id.color_icon);
                    if (colorIconView == null) break controlsMissing;
                    controlsMissingId = R.id.tv_color;
                    if (((TextView) ViewBindings.findChildViewById(controlsScroll, R.id.tv_color)) == null) break controlsMissing;
                    controlsMissingId = R.id.tv_opacity;
                    if (((TextView) ViewBindings.findChildViewById(controlsScroll, R.id.tv_opacity)) == null) break controlsMissing;
                    controlsMissingId = R.id.tv_size;
                    if (((TextView) ViewBindings.findChildViewById(controlsScroll, R.id.tv_size)) == null) break controlsMissing;
                    NestedScrollView controlsScrollView = (NestedScrollView) controlsScroll;
                    // The holder receives the circle view and later becomes the target of
                    // listenerAdapter, which is passed on to ClickHandler2.
                    CrosshairThumbHolder thumbHolder = new CrosshairThumbHolder();
                    thumbHolder.circleView = circleViewItem;
                    // These lookups search rootView again, even though they sit inside the inner
                    // block, so "break missing" leaves both blocks and reports through rootView.
                    missingId = R.id.dash_spinner;
                    ManualSelectSpinner spinner = (ManualSelectSpinner) ViewBindings.findChildViewById(rootView, R.id.dash_spinner);
                    if (spinner == null) break missing;
                    missingId = R.id.tv_title;
                    if (((TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title)) == null) break missing;
                    missingId = R.id.header_layout;
                    if (((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.header_layout)) == null) break missing;
                    // Assumes the inflated root is a LinearLayout; this is the view the method
                    // returns.
                    rootLayout = (LinearLayout) rootView;
                    listenerAdapter = new ListenerAdapter();
                    listenerAdapter.target = thumbHolder;

                    // Fields are assigned only after every lookup has succeeded, so a failed
                    // lookup throws before any of them changes.
                    backgroundPager = pager;
                    crosshairContainer = flExpanded;
                    colorIcon = colorIconView;
                    dashSpinner = spinner;
                    prevButton = prevButtonView;
                    nextButton = nextButtonView;
                    controlsLayout = controls;
                    circleView = circleViewItem;
                    colorCard = colorCardView;
                    sizeSlider = sizeSliderView;
                    opacitySlider = opacitySliderView;
                    rotationSlider = rotationSliderView;
                    sizeLabel = sizeLabelView;
                    opacityLabel = opacityLabelView;
                    rotationLabel = rotationLabelView;
                    rotateLeftIcon = rotateLeftIconView;
                    rotateRightIcon = rotateRightIconView;
                    rotateIcon = rotateIconView;
                    break lookup;
                }
                throw new NullPointerException("Missing required view with ID: "
                        .concat(controlsScroll.getResources().getResourceName(controlsMissingId)));
            }
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(missingId)));
        }

        // A single handler instance serves both navigation buttons.
        ClickHandler navigationClickHandler = new ClickHandler(this, 0);
        prevButton.setOnClickListener(navigationClickHandler);
        nextButton.setOnClickListener(navigationClickHandler);
        // A single instance handles the colour card, the circle view and all three rotate icons.
        ClickHandler2 spinnerClickHandler = new ClickHandler2(0, this, listenerAdapter);
        colorCard.setOnClickListener(spinnerClickHandler);
        circleView.setOnClickListener(spinnerClickHandler);
        rotateLeftIcon.setOnClickListener(spinnerClickHandler);
        rotateRightIcon.setOnClickListener(spinnerClickHandler);
        rotateIcon.setOnClickListener(spinnerClickHandler);


        // sliderListener is a field initialised at construction, so it is already non-null here.
        // Because it is attached before the sliders are set further down, those programmatic
        // changes also reach it.
        sizeSlider.addOnChangeListener(sliderListener);
        opacitySlider.addOnChangeListener(sliderListener);
        rotationSlider.addOnChangeListener(sliderListener);
        sizeSlider.setCustomThumbDrawable(R.drawable.ic_custom_thumb);
        opacitySlider.setCustomThumbDrawable(R.drawable.ic_custom_thumb);
        rotationSlider.setCustomThumbDrawable(R.drawable.ic_custom_thumb);

        // Registered each time the view is created and unregistered only in onDestroy, using the
        // same statusReceiver instance.
        IntentFilter statusIntentFilter = new IntentFilter();
        statusIntentFilter.addAction("action_overlay_status");
        ReceiverUtils.registerReceiverSafely(activity, statusReceiver, statusIntentFilter);

        // Defaults when nothing is saved: white, size 10, opacity 1, rotation 0, backlit radius 0
        // and backlit colour white.
        color = settings.prefs.getInt("crossHairColor", Color.WHITE);
        size = settings.prefs.getInt("crossHairSize", 10);
        opacity = settings.prefs.getFloat("crossHairOpacity", 1f);
        rotation = settings.prefs.getInt("crossHairRotation", 0);
        ambientLevel = settings.isSubscribed() || !settings.getUnlockedRewards().isEmpty() ? settings.prefs.getFloat("crossHairAmbientColorLevel", 0f) : 0f;
        backlitRadius = settings.prefs.getFloat("crossHairBacklitRadiusSize", 0f);
        backlitColor = settings.prefs.getInt("crossHairBacklitColor", Color.WHITE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;

        // Both the container and the preview use software layers.
        crosshairContainer.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        crosshairView = new ImageView(activity);
        crosshairView.setDrawingCacheEnabled(true);
        crosshairView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // The shared WRAP_CONTENT params are replaced later by setCrosshairSize, which sets a
        // fixed square size.
        crosshairView.setLayoutParams(params);
        crosshairView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        crosshairView.setLayoutParams(params);
        crosshairContainer.addView(crosshairView);

        // Gets the same params object as the preview and is not added to the container here.
        backlitImageView = new ImageView(activity);

        backlitImageView.setLayoutParams(params);

        backlitView = new BlurCircleView(activity);
        CrosshairRepository repository = new CrosshairRepository(App.instance);

        // -1 means no saved selection. The task runs on the executor, so its result reaches the
        // TaggedHolder only after onCreateView has returned.
        int position = settings.prefs.getInt("selectedCrosshairPosition", -1);
        TaggedHolder action = new TaggedHolder(this, 2);
        CrosshairLoadTask command = new CrosshairLoadTask(repository, action, position, 1);
        BaseRepository.executor.execute(command);

        // Both calls write the values they were given back to prefs, so loading the screen
        // re-saves the colour, and the backlit values too when the user is subscribed.
        updateBacklit(this.backlitRadius, backlitColor);
        setCrosshairColor(color);

        // Slider.setValue requires a value between valueFrom and valueTo. For example, with a
        // valueTo of 30 and a stored size of 50, both size and the slider become 30, and
        // setCrosshairSize then saves 30.
        if (size > sizeSlider.getValueTo()) {
            size = (int) sizeSlider.getValueTo();
            sizeSlider.setValue(size);
        } else if (size < sizeSlider.getValueFrom()) {
            size = (int) sizeSlider.getValueFrom();
            sizeSlider.setValue(size);
        } else {
            sizeSlider.setValue(size);
        }


        opacitySlider.setValue(opacity);
        rotationSlider.setValue(rotation);
        // The reset icon is active only while a rotation is applied. For example, rotation 0 makes
        // it grey and disabled.
        rotateIcon.setColorFilter(rotation != 0 ? Color.WHITE : Color.GRAY, PorterDuff.Mode.SRC_IN);
        rotateIcon.setEnabled(rotation != 0);
        setCrosshairSize(size);


        backgroundPager.addOnPageChangeListener(new BgImagePageListener(this));
        // dashType has to be set before updateBackgroundImages, which reads dashType.a while the
        // adapter is null. An adapter left from an earlier view of this fragment is dropped, so a
        // recreated view builds its own.
        dashType = new m_2(settings.prefs.getString("selectedDashEnumType", "ELEMENTS"));
        backgroundAdapter = null;
        updateBackgroundImages(-1);
        // The greyed tint replaces the colour filter set by setCrosshairColor; the saved colour in
        // prefs is left as it is.
        if (mode != 0 && mode == 1 && (DefaultsProvider.isOverlayActive(activity) || OverlayService.running)) {
            crosshairView.setColorFilter(activity.getColor(R.color.greyed_out), PorterDuff.Mode.SRC_IN);
            setControlsEnabled(false);
        }
        dashSpinner.setAdapter(new CrosshairSpinnerAdapter(activity));
        // The stored type string is read again to pick the spinner position, and the selection
        // listener is attached only after that.
        dashSpinner.setSelection(EnumUtils.ordinal(m_2.f(settings.prefs.getString("selectedDashEnumType", "ELEMENTS"))), false);
        dashSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 0));
        return rootLayout;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView; uses the activity captured on attach.
        ReceiverUtils.unregisterReceiverSafely(activity, statusReceiver);
    }

    /**
     * Tints the preview, turns off the circle's ambient display, and saves the colour with apply,
     * which commits the write asynchronously.
     */
    public final void setCrosshairColor(int color) {
        crosshairView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        circleView.setEnableAmbient(false);
        circleView.setCircleColor(color);
        settings.editor.putInt("crossHairColor", color).apply();
    }

    /**
     * Acts only when backlitView exists and the user is subscribed; otherwise nothing changes and
     * nothing is saved. It sizes the blur view to 160 dp square with a blur mask of 20, saves the
     * radius and colour, then sets the preview background. A positive radius uses a bitmap
     * rendered from the blur view; 0 or less uses a 4×4 transparent bitmap to clear it.
     */
    public final void updateBacklit(float radius, int color) {
        if (backlitView != null) {
            if (settings.isSubscribed()) {
                backlitView.setCircleRadius((int) radius);
                backlitView.setColor(color);
                backlitView.setBlurMaskRadius(20);
                backlitView.width = AppUpdateManagerHolder.dpToPx(backlitView.getContext(), 160f);
                backlitView.height = AppUpdateManagerHolder.dpToPx(backlitView.getContext(), 160f);
                backlitView.requestLayout();
                settings.editor.putFloat("crossHairBacklitRadiusSize", radius).apply();
                settings.editor.putInt("crossHairBacklitColor", color).apply();
                if (radius > 0f) {
                    backlitImageView.setVisibility(View.VISIBLE);
                    crosshairView.setBackground(new BitmapDrawable(activity.getResources(), backlitView.getBitmapFromView()));
                } else {
                    Bitmap emptyBitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
                    emptyBitmap.eraseColor(Color.TRANSPARENT);
                    crosshairView.setBackground(new BitmapDrawable(activity.getResources(), emptyBitmap));
                }
            }
        }
    }

    /**
     * Multiplies the slider value by 14 to get the preview's side in pixels, with a floor of 40.
     * For example, 10 gives 140 px and 2 gives 28, which is raised to 40. Prefs store the unscaled
     * value.
     */
    public final void setCrosshairSize(int sizeDp) {
        int size1 = sizeDp * 14;
        if (size1 < 40) {
            size1 = 40;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                size1,
                size1
        );
        params.gravity = Gravity.CENTER;
        crosshairView.setLayoutParams(params);
        settings.editor.putInt("crossHairSize", sizeDp).apply();
    }

    /**
     * Only the card, the circle view and the sliders are null-checked; the icons are used
     * directly. Disabling greys each icon and swaps each slider thumb to the disabled drawable.
     */
    public final void setControlsEnabled(boolean enabled) {
        colorIcon.setColorFilter(enabled ? Color.WHITE : Color.GRAY, PorterDuff.Mode.SRC_IN);
        if (colorCard != null) colorCard.setEnabled(enabled);
        if (circleView != null) circleView.setEnabled(enabled);

        rotateLeftIcon.setColorFilter(enabled ? Color.WHITE : Color.GRAY, PorterDuff.Mode.SRC_IN);
        rotateLeftIcon.setEnabled(enabled);

        rotateRightIcon.setColorFilter(enabled ? Color.WHITE : Color.GRAY, PorterDuff.Mode.SRC_IN);
        rotateRightIcon.setEnabled(enabled);

        rotateIcon.setColorFilter(enabled ? Color.WHITE : Color.GRAY, PorterDuff.Mode.SRC_IN);
        rotateIcon.setEnabled(enabled);

        if (sizeSlider != null) {
            sizeSlider.setEnabled(enabled);
            sizeSlider.setCustomThumbDrawable(enabled ? R.drawable.ic_custom_thumb : R.drawable.ic_custom_thumb_disabled);
        }
        if (opacitySlider != null) {
            opacitySlider.setEnabled(enabled);
            opacitySlider.setCustomThumbDrawable(enabled ? R.drawable.ic_custom_thumb : R.drawable.ic_custom_thumb_disabled);
        }
        if (rotationSlider != null) {
            rotationSlider.setEnabled(enabled);
            rotationSlider.setCustomThumbDrawable(enabled ? R.drawable.ic_custom_thumb : R.drawable.ic_custom_thumb_disabled);
        }
    }

    /**
     * With no adapter, the list is chosen from dashType.a: 2 and 3 pick their own enum values, and
     * 1 or any other value uses ElementShapeType. With an adapter, backgroundId indexes
     * EnumUtils.values(3), so it must be a valid index there; -1 is usable only when the adapter
     * is null. Both paths re-attach the adapter and restore the saved page position, which
     * defaults to 0.
     */
    public final void updateBackgroundImages(int backgroundId) {
        List items;
        if (backgroundAdapter == null) {
            switch (dashType.a) {
                case 1:
                    items = Arrays.asList(ElementShapeType.values());
                    break;
                case 2:
                    items = Arrays.asList(ImageItemB.values());
                    break;
                case 3:
                    items = Arrays.asList(ImageItemC.values());
                    break;
                default:
                    items = Arrays.asList(ElementShapeType.values());
            }
            backgroundAdapter = new ImagePagerAdapter(activity, items, null);
        } else {
            items = m_2.e(EnumUtils.values(3)[backgroundId]);
            backgroundAdapter.items = items;
            backgroundAdapter.notifyDataSetChanged();
        }
        backgroundPager.setAdapter(backgroundAdapter);
        backgroundPager.setCurrentItem(settings.prefs.getInt("crossHairBgImgPosition", 0));
    }

    /**
     * Created at construction time, before onCreateView, and shared by all three sliders.
     */
    public final
    SliderChangeHandler sliderListener = new SliderChangeHandler(this, 0);

    /**
     * The same instance is registered in onCreateView and unregistered in onDestroy, which lets
     * the unregister call match the registration.
     */
    public final
    ActionReceiver statusReceiver = new ActionReceiver(this, 0);
}
