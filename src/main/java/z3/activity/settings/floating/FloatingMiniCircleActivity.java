/*
 * Hosts a settings screen for a segmented circle crosshair, built as four swipeable tabs
 * (settings, color, circle image, animation) with a live SegmentedCircleView preview above them.
 * onCreate inflates each tab, fills its controls from the CrossHairSettings preferences and
 * attaches shared listener objects that receive this activity. Gated controls are disabled until
 * onActivityResult sees a billing result that reports a subscription. The same callback also takes
 * a picked image through CropActivity, shrinks it, shows it in the preview and stores it in the
 * preferences.
 */
package z3.activity.settings.floating;

import app.clicks.SliderChangeHandler;

import androidx.core.content.ContextCompat;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout.Tab;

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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import listeners.CheckedChangeListener;
import listeners.ControlClickListener;
import listeners.MenuItemClickListener;
import listeners.TouchListener;

import toolbar.ToolbarHolder;

import imaging.AppUpdateManagerHolder;

import app.rewards.ui.ViewListPagerAdapter;

import format.ColorUtil;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import app.App;
import app.CrossHairSettings;
import app.R;
import z3.activity.CropActivity;
import z3.billing.BillingActivity;
import z3.fragment.generator.utils.SegmentedCircleView;
import z3.ui.CustomViewPager;

public class FloatingMiniCircleActivity extends AppCompatActivity {

	/**
	 * Starting value for the index loops over menu items and tabs.
	 */
	public static final int ZERO = 0;
	/**
	 * Preview view from the main layout, assigned in onCreate; onActivityResult draws the cropped
	 * image through it, so it must be set before any result arrives.
	 */
	public SegmentedCircleView circleView;
	public CrossHairSettings settingsManager;
	/**
	 * Color loaded from "selected_circle_color" in onCreate, falling back to pure_red; it is
	 * pushed to the preview as the segment color.
	 */
	public int selectedColor;
	public ImageView circleImageView;
	public Bitmap circleImageBitmap;

	/**
	 * Titles are applied by tab index, so their order must match the order pages are added in
	 * onCreate, and there must be at least as many titles as pages.
	 */
	public final String[] tabTitles =
	{"Settings", "Color", "Circle Image", "Animation"};
	/**
	 * One handler instance is shared by all five sliders on the first tab.
	 */
	public final SliderChangeHandler sliderListener =
	new SliderChangeHandler(this, 1);
	public Slider lineCountSlider, gapSlider;
	public MaterialCardView colorCard;
	/**
	 * Views laid over the gated sliders; while the user is not subscribed they carry a click
	 * listener, and a subscribed billing result clears it.
	 */
	public LinearLayout premiumOverlayA, premiumOverlayB;
	public MaterialButton colorButton;
	public TextView colorNameText;

	/**
	 * Shows the gradient_menu popup anchored to the given view, with icons visible on every API
	 * level. On API 25 and lower, each icon is tinted by parsing the item's condensed title as a
	 * color string. Color.parseColor throws on a string it cannot read, so every item with an icon
	 * needs a valid color there.
	 */
	public void colorTypePopupMenu(View popupAnchor) {
		PopupMenu popupMenu = new PopupMenu(this, popupAnchor);
		Menu targetMenu = popupMenu.getMenu();
		popupMenu.getMenuInflater()
				.inflate(R.menu.gradient_menu, targetMenu);
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
			// Items are copied into an array first, then each icon is tinted in a second pass.
			MenuItem[] menuItems =
			new MenuItem[targetMenu.size()];
			for (int itemIndex = ZERO;
			itemIndex < targetMenu.size();
			itemIndex++) {
				menuItems[itemIndex] =
				targetMenu.getItem(itemIndex);
			}
			for (MenuItem menuItem : menuItems) {
				Drawable exceptionDr =
				menuItem.getIcon();
				if (exceptionDr != null) {
					// mutate gives this icon its own state, so the tint does not reach other users
					// of the same drawable.
					exceptionDr.mutate();
					exceptionDr.setColorFilter(Color.parseColor(
					String.valueOf(menuItem.getTitleCondensed())),
					PorterDuff.Mode.SRC_IN);
				}
			}
		}
		popupMenu.setOnMenuItemClickListener(
		new MenuItemClickListener(this));
		boolean android10 =
		Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
		// From API 29 PopupMenu can force icons on directly; older levels hide popup icons by
		// default.
		if (android10) {
			popupMenu.setForceShowIcon(true);
		} else {
			try {
				// The private setOptionalIconsVisible method is called only when the runtime menu
				// class is named MenuBuilder; any other class skips the call and leaves icons
				// hidden.
				if (targetMenu != null &&
				targetMenu.getClass()
						.getSimpleName()
						.equals("MenuBuilder")) {
					Method field =
					targetMenu.getClass()
							.getDeclaredMethod(
							"setOptionalIconsVisible",
							boolean.class);
					field.setAccessible(true);
					field.invoke(targetMenu, true);
				}
			} catch (Exception handled) {
				// Icons stay hidden when the menu cannot be reached by reflection
			}
		}
		popupMenu.show();
	}

	/**
	 * Request code 126 is the one onActivityResult checks to unlock the gated controls.
	 */
	public final void openBillingActivity() {
		Intent launchIntent =
		new Intent(FloatingMiniCircleActivity.this,
		BillingActivity.class);
		startActivityForResult(launchIntent,
		126);
	}

	/**
	 * Three results are handled. Code 1 carries a picked image URI that is passed on to
	 * CropActivity under code 69. Code 69 reads the "croppedUri" extra, loads it as a bitmap, and
	 * updates the preview and preferences. Code 126 comes from billing. The code 69 branch does
	 * not check resultCode, so any result that returns data is processed.
	 */
	@Override
	public final void onActivityResult(
	int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode,
		resultCode, data);

		if (requestCode == 1 &&
		resultCode == RESULT_OK && data != null) {
			Uri 	imageUri =
			data.getData();
			Intent cropIntent =
			new Intent(this, CropActivity.class);
			cropIntent.setData(imageUri);
			startActivityForResult(cropIntent,
			69);
		} else if (
		requestCode == 69 &&
		data != null) {
			Uri imageUri =
			data.getParcelableExtra("croppedUri");
			Bitmap bitmap = null;
			// A load failure only prints the trace; bitmap stays null and the whole update below
			// is skipped.
			try {
				bitmap =
				MediaStore.Images.Media.getBitmap(
				getContentResolver(), imageUri);
			} catch (Exception handled) {
				handled.printStackTrace();
			}
			if (bitmap != null) {
				int desiredWidth  = 100,
						  desiredHeight = 100;
				// Every cropped image is forced to 100 by 100 pixels whatever its aspect ratio, so
				// the stored image never exceeds that size.
				Bitmap scaledBitmap =
				Bitmap.createScaledBitmap(
				bitmap, desiredWidth, desiredHeight,
				true);
				// Shrink to at most 128px and round-trip through JPEG
				Bitmap compressedBitmap = null;
				// Sides above 128 would be scaled by 128 / maxSide; for example, a 256-wide bitmap
				// gets scale 0.5 and becomes 128 wide. For the 100 by 100 bitmap made above,
				// maxSide is 100, so the bitmap is used as is.
				if (scaledBitmap != null) {
					int width = scaledBitmap.getWidth();
					int height = scaledBitmap.getHeight();
					int maxSide = Math.max(width, height);
					Bitmap resizedBitmap;
					if (maxSide > 128) {
						float scale = 128.0f / maxSide;
						Math.round(width * scale);
						Math.round(height * scale);
						Matrix matrix = new Matrix();
						matrix.postScale(scale, scale);
						resizedBitmap = Bitmap.createBitmap(
						scaledBitmap, 0, 0, width, height,
						matrix, true);
					} else {
						resizedBitmap = scaledBitmap;
					}
					ByteArrayOutputStream stream =
					new ByteArrayOutputStream();
					// Encoding to JPEG at quality 80 and decoding back gives the preview a lossy
					// copy; that copy goes only to circleView.
					resizedBitmap.compress(
					Bitmap.CompressFormat.JPEG, 80, stream);
					byte[] bytes = stream.toByteArray();
					compressedBitmap =
					BitmapFactory.decodeByteArray(
					bytes, 0, bytes.length);
				}
				circleView.setCircleImageBitmap(
				compressedBitmap);
				// The small image view and the saved preference get the 100 px scaled bitmap, not
				// the JPEG copy.
				circleImageView.setImageBitmap(
				scaledBitmap);
				circleImageView.setAlpha(1f);
				String encodedBitmap =
				AppUpdateManagerHolder.encodeBitmap(
				scaledBitmap);
				// The image and the option are written with separate apply calls. Setting the
				// option to radioCustomImage makes the next onCreate load this stored image
				// instead of the default drawable.
				settingsManager.editor.putString(
				"circle_image_bitmap", encodedBitmap).apply();
				settingsManager.editor.putInt(
				"selected_image_option",
				R.id.radioCustomImage).apply();
			}
		}

		if (requestCode ==
		126 &&
		data != null) {
			// A missing extra counts as not subscribed, and the controls stay as they are.
			boolean isSubscribed =
			data.getBooleanExtra(
			"isSubscribed", false);
			if (isSubscribed) {
				gapSlider.setEnabled(true);
				lineCountSlider.setEnabled(true);

				colorButton.setEnabled(true);
				colorCard.setEnabled(true);

				// Clearing the listeners stops the overlays from handling taps once access is
				// granted.
				premiumOverlayA.setOnClickListener(
				null);
				premiumOverlayB.setOnClickListener(
				null);
			}
		}
	}

	/**
	 * Builds the screen in a fixed order. First it binds the main layout and toolbar. Then it
	 * inflates the four tab layouts in turn; each one is filled from saved preferences, given its
	 * listeners and added to pages. Last it attaches the pager and titles the tabs. The
	 * circleView, slider, card, button and overlay fields set here are read later by
	 * onActivityResult, so they must be assigned before any result can arrive.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		settingsManager =
		CrossHairSettings.getInstance();
		// Only the analytics singleton is obtained here; no event is logged in this method.
		FirebaseAnalytics.getInstance(
		App.instance);

		LinearLayout root =
		(LinearLayout) getLayoutInflater()
				.inflate(R.layout
						.activity_segmented_circle_settings,
						null, false);
		// All child views are looked up before setContentView, so a missing id fails before
		// anything is shown.
		ToolbarHolder toolbarHolder_targetToolbar =
		ToolbarHolder.bindToolbar(requireView(root, R.id.toolbar));
		FrameLayout
		     frameLayout_parent =
		(FrameLayout) requireView(
		root, R.id.frameLayout_parent);
		SegmentedCircleView segmentedCircleView_circle =
		(SegmentedCircleView) requireView(
		root, R.id.segmented_circle);
		TabLayout tablayout = (TabLayout) requireView(
		root, R.id.tablayout);
		CustomViewPager viewpager =
		(CustomViewPager) requireView(root,
		R.id.viewpager);
		setContentView(root);
		MaterialToolbar toolbar_targetToolbar =
		(MaterialToolbar) toolbarHolder_targetToolbar.target;
		setSupportActionBar(toolbar_targetToolbar);
		// Turns on the toolbar's up arrow; a tap on it reaches onOptionsItemSelected as
		// android.R.id.home.
		if (getSupportActionBar() != null) {
			getSupportActionBar().setHomeButtonEnabled(true);
			getSupportActionBar().setDisplayHomeAsUpEnabled(
			true);
			getSupportActionBar().setHomeAsUpIndicator(
			R.drawable.ic_arrow_back_24dp);
		}

		circleView = segmentedCircleView_circle;
		circleView.setEnableCircleImage(true);

		ArrayList<View> pages = new ArrayList<>();

		NestedScrollView layout1 =
		(NestedScrollView) getLayoutInflater()
				.inflate(R.layout
						.segmented_circle_9_tab1,
						null, false);
		ImageView
		     imageView_opacityIcon =
		(ImageView) requireView(
		layout1, R.id.opacityIcon);
		ImageView
		     imageView_radiusIcon =
		(ImageView) requireView(
		layout1, R.id.radiusIcon);
		ImageView
		     imageView_widthIcon =
		(ImageView) requireView(
		layout1, R.id.widthIcon);
		ImageView
		     imageView_gapIcon =
		(ImageView) requireView(
		layout1, R.id.gapIcon);
		ImageView
		     imageView_lineCountIcon =
		(ImageView) requireView(
		layout1, R.id.lineCountIcon);
		LinearLayout linearLayout_premiumOverlayA =
		(LinearLayout) requireView(
		layout1, R.id.premiumOverlayA);
		LinearLayout linearLayout_premiumOverlayB =
		(LinearLayout) requireView(
		layout1, R.id.premiumOverlayB);
		ImageView
		     imageView_drawCircle =
		(ImageView) requireView(
		layout1, R.id.drawCircle);
		ImageView
		     imageView_circleImageIcon =
		(ImageView) requireView(
		layout1, R.id.image);
		ImageView
		     imageView_animationIcon =
		(ImageView) requireView(
		layout1, R.id.animation);
		ImageView
		     imageView_colorIcon =
		(ImageView) requireView(
		layout1, R.id.color);
		ImageView
		     imageView_premiumIcon =
		(ImageView) requireView(
		layout1, R.id.premiumIcon);
		Slider slider_lineCount =
		(Slider) requireView(
		layout1, R.id.line_count);
		Slider slider_gap = (Slider) requireView(
		layout1, R.id.gap);
		Slider slider_width =
		(Slider) requireView(
		layout1, R.id.width);
		Slider
		     slider_opacity =
		(Slider) requireView(
		layout1, R.id.opacity);
		Slider
		     slider_radius =
		(Slider) requireView(
		layout1, R.id.radius);
		this.gapSlider = slider_gap;
		this.lineCountSlider = slider_lineCount;
		// Each overlay field receives the view with the other letter's id, so premiumOverlayA
		// holds R.id.premiumOverlayB and the reverse.
		premiumOverlayA = linearLayout_premiumOverlayB;
		premiumOverlayB = linearLayout_premiumOverlayA;
		slider_opacity.addOnChangeListener(
		sliderListener);
		slider_radius.addOnChangeListener(
		sliderListener);
		slider_gap.addOnChangeListener(
		sliderListener);
		slider_lineCount.addOnChangeListener(
		sliderListener);
		slider_width.addOnChangeListener(
		sliderListener);
		// Integer preferences are widened to float for Slider.setValue; defaults are 255 opacity,
		// 18 radius, 2 width, 1 gap and 1 line.
		slider_opacity.setValue(
		settingsManager.prefs.getInt(
		"segmented_circle_opacity",
		255));
		slider_radius.setValue(
		settingsManager.prefs.getInt(
		"segmented_circle_radius",
		18));
		slider_width.setValue(
		settingsManager.prefs.getFloat(
		"segmented_circle_width",
		2f));
		slider_gap.setValue(
		settingsManager.prefs.getFloat(
		"segmented_circle_gap",
		1f));
		slider_lineCount.setValue(
		settingsManager.prefs.getInt(
		"segmented_line_count",
		1));
		// Without a subscription the gap and line count sliders are disabled, and taps on both
		// overlays go to a ControlClickListener.
		if (!settingsManager.isSubscribed()) {
			gapSlider.setEnabled(false);
			lineCountSlider.setEnabled(false);
			ControlClickListener overlayClickListener =
			new ControlClickListener(this, 2);
			premiumOverlayA.setOnClickListener(
			overlayClickListener);
			premiumOverlayB.setOnClickListener(
			overlayClickListener);
		}
		pages.add(layout1);

		LinearLayout layout2 =
		(LinearLayout) getLayoutInflater()
				.inflate(R.layout.segmented_circle_9_tab2,
						null, false);
		MaterialCardView materialCardView_cardCircle =
		(MaterialCardView) requireView(
		layout2, R.id.card_circle);
		TextView
		     textView_colorNameText =
		(TextView) requireView(
		layout2, R.id.colorNameText);
		MaterialButton materialButton_colorButton =
		(MaterialButton) requireView(
		layout2, R.id.colorButton);
		RadioButton radiobutton_radioColor =
		(RadioButton) requireView(
		layout2, R.id.radioColor);
		RadioButton radiobutton_randomColor =
		(RadioButton) requireView(
		layout2, R.id.randomColor);
		RadioButton radiobutton_gradientColor =
		(RadioButton) requireView(
		layout2, R.id.gradientColor);
		RadioGroup radiogroup_colorGroup =
		(RadioGroup) requireView(
		layout2, R.id.colorGroup);
		LinearLayout linearlayout_colorLayout =
		(LinearLayout) layout2;
		this.colorCard = materialCardView_cardCircle;
		this.colorButton = materialButton_colorButton;
		this.colorNameText = textView_colorNameText;
		// The preference holds the id of the checked radio button, defaulting to R.id.radioColor.
		int colorGroup =
		settingsManager.prefs.getInt(
		"circle_color_mode",
		R.id.radioColor);
		radiogroup_colorGroup.check(colorGroup);
		selectedColor = settingsManager.prefs.getInt(
		"selected_circle_color",
		ContextCompat.getColor(this,
		R.color.pure_red));

		// The button label, hex text and card color are filled in only when solid color is the
		// checked mode; for other modes they keep their layout values.
		if (radiogroup_colorGroup.
		getCheckedRadioButtonId() ==
		R.id.radioColor) {
			colorButton.setText(ColorUtil.colorName(
			selectedColor, this));
			textView_colorNameText.setText(
			ColorUtil.hexString(selectedColor));
			materialCardView_cardCircle.setCardBackgroundColor(
			selectedColor);
		}

		circleView.setSegmentRandomColor(
		settingsManager.prefs.getBoolean(
		"is_random_circle_color",
		false));
		// The segment color is set even when random or gradient mode is checked.
		circleView.setSegmentColor(selectedColor);
		radiogroup_colorGroup.setOnCheckedChangeListener(
		new CheckedChangeListener(this, radiogroup_colorGroup, 0));
		materialButton_colorButton.setOnClickListener(
		new ControlClickListener(this, 0));
		materialCardView_cardCircle.setOnClickListener(
		new ControlClickListener(this, 1));
		// Unlike the slider tab, this tab attaches no overlay listener; the button and card are
		// only disabled.
		if (!settingsManager.isSubscribed()) {
			colorButton.setEnabled(false);
			colorCard.setEnabled(false);
		}
		pages.add(linearlayout_colorLayout);

		LinearLayout layout3 =
		(LinearLayout) getLayoutInflater()
				.inflate(
				R.layout.segmented_circle_9_tab3,
				null, false);
		ImageView
		     imageView_imageView =
		(ImageView) requireView(
		layout3, R.id.image_view);
		LinearLayout
		     linearLayout_imageLayout =
		(LinearLayout)
		requireView(
		layout3, R.id.image_layout);
		RadioButton radiobutton_customImage =
		(RadioButton) requireView(
		layout3, R.id.radioCustomImage);
		RadioButton radiobutton_defaultImage =
		(RadioButton) requireView(
		layout3, R.id.radioDefaultImage);
		RadioGroup
		     radiogroup_imageOptions =
		(RadioGroup)
		requireView(
		layout3, R.id.imageOptions);
		LinearLayout linearlayout_imageLayout2 =
		(LinearLayout) layout3;
		this.circleImageView = imageView_imageView;
		int selectedImageOption =
		settingsManager.prefs.getInt(
		"selected_image_option",
		R.id.radioDefaultImage);
		radiogroup_imageOptions.check(
		selectedImageOption);
		// The stored string is decoded whether or not one was saved; the image view only shows the
		// result when the string is not empty.
		circleImageBitmap =
		AppUpdateManagerHolder.decodeBitmap(settingsManager.prefs.getString(
		"circle_image_bitmap", ""));
		if (!settingsManager.prefs.getString(
		"circle_image_bitmap", "")
				.isEmpty())
			circleImageView.setImageBitmap(
			circleImageBitmap);
		circleView.setEnableCircleImage(true);

		// The saved option decides the preview image: the stored bitmap for the custom option,
		// otherwise the default_cir drawable turned into a bitmap.
		if (settingsManager.prefs.getInt(
		"selected_image_option",
		R.id.radioDefaultImage) ==
		R.id.radioCustomImage) {
			circleView.setCircleImageBitmap(
			circleImageBitmap);
			circleImageView.setImageBitmap(
			circleImageBitmap);
		} else {
			circleView.setCircleImageBitmap(
			AppUpdateManagerHolder.drawableToBitmap(getResources().getDrawable(
			R.drawable.default_cir, null)));
		}
		// The tap area for choosing a custom image is enabled only while the custom option is
		// checked; the listener given this layout receives later changes.
		linearLayout_imageLayout.setEnabled(
		radiogroup_imageOptions
		.getCheckedRadioButtonId() ==
		R.id.radioCustomImage);
		radiogroup_imageOptions
		.setOnCheckedChangeListener(
		new CheckedChangeListener(this, linearLayout_imageLayout, 1));
		linearLayout_imageLayout.setOnClickListener(
		new ControlClickListener(this, 3));
		pages.add(linearlayout_imageLayout2);

		LinearLayout layout4 =
		(LinearLayout) getLayoutInflater()
				.inflate(R.layout.segmented_circle_9_tab4,
						null, false);
		CheckBox
		     checkBox_rotateCheckBox =
		(CheckBox) requireView(
		layout4, R.id.rotateCheckBox);
		CheckBox checkBox_rotateImageCheckBox =
		(CheckBox) requireView(
		layout4, R.id.rotateImageCheckBox);
		LinearLayout linearlayout_animLayout =
		(LinearLayout) layout4;
		checkBox_rotateCheckBox.setChecked(
		settingsManager.prefs.getBoolean(
		"segmented_circle_rotation",
		false));
		checkBox_rotateImageCheckBox.setChecked(
		settingsManager.prefs.getBoolean(
		"segmented_circle_image_rotation",
		false));
		// Image rotation can be toggled only when circle rotation is saved as on.
		checkBox_rotateImageCheckBox.setEnabled(
		settingsManager.prefs.getBoolean(
		"segmented_circle_rotation",
		false));
		// One listener handles both boxes and is given both, so it can act on either one when the
		// other changes.
		TouchListener onRotationCheckedListener =
		new TouchListener(this, checkBox_rotateImageCheckBox,
		checkBox_rotateCheckBox);
		checkBox_rotateCheckBox
		.setOnCheckedChangeListener(
		onRotationCheckedListener);
		checkBox_rotateImageCheckBox
		.setOnCheckedChangeListener(
		onRotationCheckedListener);
		pages.add(linearlayout_animLayout);

		ViewListPagerAdapter viewPagerAdapter =
		new ViewListPagerAdapter(pages);
		viewpager.setAdapter(viewPagerAdapter);
		tablayout.setupWithViewPager(viewpager);
		// The loop is bounded by the adapter's page count and indexes tabTitles, so adding a page
		// without a title would go past the array.
		for (
		int tabIndex = ZERO;
		tabIndex < viewPagerAdapter.views.size();
		tabIndex++) {
			Tab tab =
			tablayout.getTabAt(tabIndex);
			if (tab != null) {
				tab.setText(tabTitles[tabIndex]);
			}
		}
		// Both rotation flags are read again here to set the preview's animation, matching the
		// checkbox states above.
		circleView.setRotationAnimation(
		settingsManager.prefs.getBoolean(
		"segmented_circle_rotation",
		false));
		circleView.setRotateImageEnabled(
		settingsManager.prefs.getBoolean(
		"segmented_circle_image_rotation",
		false));
	}

	// Finds a child view by id and fails with the resource name when it is missing
	private static View requireView(View root, int id) {
		// The search covers the root's descendants.
		View found = ViewBindings.findChildViewById(root, id);
		if (found == null) {
			String resourceName =
			root.getResources().getResourceName(id);
			// getResourceName turns the numeric id into its full resource name for the message.
			throw new NullPointerException(
			"Missing required view with ID: "
					.concat(resourceName));
		}
		return found;
	}

	/**
	 * The up arrow closes the activity. The item is still passed to the superclass, and its result
	 * is returned.
	 */
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home)
			finish();
		return super.onOptionsItemSelected(item);
	}

}
