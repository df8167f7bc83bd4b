/*
 * Builds a bottom-sheet dialog with two crosshair settings pages in a ViewPager2 driven by a
 * TabLayout: a palette page backed by a CrosshairPanel and a backlit page backed by a
 * ColorPickerState. onCreateView creates both helpers from the fragment's bitmap, slider value and
 * holder fields as they stand at that moment, inflates each page, binds every required child view
 * and wires adapters, sliders and listeners. Both helpers read subscription and reward state from
 * the shared CrossHairSettings instance. onResume applies that state again, so locked controls
 * open up without rebuilding the view. onDestroy clears the activity, holder, app bar and helper
 * references.
 */
package app.callback;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import app.CrossHairSettings;
import z3.activity.MainActivity;
import app.billing.BillingController;
import callbacks.RewardExpiryCallback;
import app.bridge.TypedDelegate;
import app.clicks.ClickHandler;
import app.core2.ActivityHelper;
import app.crosshair.settings.BacklitColorAdapter;
import app.crosshair.settings.CrosshairColorAdapter;
import app.crosshair.settings.ViewListAdapter;
import pager.PageTransformer;
import app.palette.PaletteColorCallback;
import holder.CrosshairScreenHolder;
import app.tabs.TabConfigStrategy;
import app.ui2.Navigator;
import app.widget.layoutmanager.gragwithflowlayout.FlowDragLayoutManager;

public class CrosshairDialogFragment extends BottomSheetDialogFragment {
   /**
    * Handed to the palette page's color adapter; when it is null the palette list gets no adapter.
    */
   public Bitmap bitmap;
   /**
    * Expanded again whenever the sheet is dismissed, if it was set; onDestroy clears it.
    */
   public AppBarLayout appBarLayout;
   /**
    * Starting value for the palette page's ambient slider, copied into the panel when the view is
    * built.
    */
   public float sliderValue;
   /**
    * Passed to both page helpers when the view is built.
    */
   public CrosshairScreenHolder settings;
   public MainActivity activity;
   /**
    * Created in onCreateView, so it is null until the view exists; onResume checks for that.
    */
   public CrosshairPanel crosshairPanel;
   /**
    * Created in onCreateView together with the panel, and null-checked in onResume for the same
    * reason.
    */
   public ColorPickerState colorPickerState;

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      if (context instanceof MainActivity && this.activity == null) {
         this.activity = (MainActivity)context;
      }

      CrossHairSettings.getInstance();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Fallback when onAttach got no MainActivity; the cast throws ClassCastException if the host
      // activity is of another type.
      if (this.activity == null) {
         this.activity = (MainActivity)this.getActivity();
      }

   }

   @Override
   public final Dialog onCreateDialog(Bundle savedInstanceState) {
      // The superclass must return a BottomSheetDialog here or the cast fails.
      BottomSheetDialog dialog = (BottomSheetDialog)super.onCreateDialog(savedInstanceState);
      if (dialog.getWindow() != null) {
         // Flag 2 is WindowManager.LayoutParams.FLAG_DIM_BEHIND, so the screen behind the sheet is
         // not darkened.
         dialog.getWindow().clearFlags(2);
      }

      dialog.setOnShowListener(new DialogSheetSizer(this, 0));
      return dialog;
   }

   /**
    * Looks up each required child in turn and first stores the id being looked up in rootId (and
    * later paletteId). When a lookup returns null, control drops out of the nested ifs to the
    * matching throw, and the message carries that id's resource name. The root layout is returned
    * only when every lookup on all three layouts succeeds.
    */
   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.dialog_crosshair_settings, container, false);
      int rootId = R.id.sheet_title;
      TextView settingsBtn = (TextView)ViewBindings.findChildViewById(view, R.id.sheet_title);
      if (settingsBtn != null) {
         rootId = R.id.picker_frame;
         FrameLayout appBarContainer = (FrameLayout)ViewBindings.findChildViewById(view, R.id.picker_frame);
         if (appBarContainer != null) {
            rootId = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout)ViewBindings.findChildViewById(view, R.id.tab_layout);
            if (tabLayout != null) {
               rootId = R.id.sheet_pager;
               ViewPager2 viewPager = (ViewPager2)ViewBindings.findChildViewById(view, R.id.sheet_pager);
               if (viewPager != null) {
                  // The sheet root is this LinearLayout, which is also the method's return value.
                  LinearLayout layout = (LinearLayout)view;
                  settingsBtn.setOnClickListener(new ClickHandler(this, 1));
                  viewPager.setPageTransformer(new PageTransformer(14));
                  // Pages in pager order: the palette page is added first and the backlit page
                  // second, and the tabs follow this order.
                  ArrayList<View> views = new ArrayList();
                  MainActivity activity = this.activity;
                  CrosshairScreenHolder holder = this.settings;
                  // The panel gets the fragment's values as they are now; reassigning bitmap or
                  // sliderValue later does not reach it.
                  CrosshairPanel panel = new CrosshairPanel();
                  panel.activity = activity;
                  panel.bitmap = this.bitmap;
                  panel.ambientLevel = this.sliderValue;
                  panel.holder = holder;
                  panel.preferences = CrossHairSettings.getInstance();
                  this.crosshairPanel = panel;
                  activity = this.activity;
                  holder = this.settings;
                  // Built like the panel but without the bitmap or slider value, which only the
                  // palette page uses.
                  ColorPickerState state = new ColorPickerState();
                  state.activity = activity;
                  state.holder = holder;
                  state.preferences = CrossHairSettings.getInstance();
                  this.colorPickerState = state;
                  CrosshairPanel panelView = this.crosshairPanel;
                  AppCompatActivity context = panelView.activity;
                  // The palette page is built from the panel's activity as context; the same
                  // id-tracking lookup pattern follows, now using paletteId.
                  View palette = LayoutInflater.from(context).inflate(R.layout.page_crosshair_palette, (ViewGroup)null, false);
                  int paletteId = R.id.palette_type_crosshair;
                  MaterialButton defaultFirst = (MaterialButton)ViewBindings.findChildViewById(palette, R.id.palette_type_crosshair);
                  if (defaultFirst != null) {
                     paletteId = R.id.palette_type_circle;
                     MaterialButton defaultLast = (MaterialButton)ViewBindings.findChildViewById(palette, R.id.palette_type_circle);
                     if (defaultLast != null) {
                        paletteId = R.id.level_title;
                        if ((TextView)ViewBindings.findChildViewById(palette, R.id.level_title) != null) {
                           paletteId = R.id.ambient_slider;
                           Slider opacitySlider = (Slider)ViewBindings.findChildViewById(palette, R.id.ambient_slider);
                           if (opacitySlider != null) {
                              paletteId = R.id.level_value;
                              TextView paletteLabel = (TextView)ViewBindings.findChildViewById(palette, R.id.level_value);
                              if (paletteLabel != null) {
                                 paletteId = R.id.locked_container;
                                 LinearLayout sliderContainer = (LinearLayout)ViewBindings.findChildViewById(palette, R.id.locked_container);
                                 if (sliderContainer != null) {
                                    paletteId = R.id.selected_apps_list;
                                    RecyclerView paletteRecycler = (RecyclerView)ViewBindings.findChildViewById(palette, R.id.selected_apps_list);
                                    if (paletteRecycler != null) {
                                       paletteId = R.id.palette_type_group;
                                       MaterialButtonToggleGroup paletteGroup = (MaterialButtonToggleGroup)ViewBindings.findChildViewById(palette, R.id.palette_type_group);
                                       if (paletteGroup != null) {
                                          paletteId = R.id.unlock_button;
                                          MaterialButton toggleButton = (MaterialButton)ViewBindings.findChildViewById(palette, R.id.unlock_button);
                                          if (toggleButton != null) {
                                             LinearLayout paletteRoot = (LinearLayout)palette;
                                             // Bundles the palette views for the slider listener
                                             // created below.
                                             ActivityHelper binding = new ActivityHelper(paletteRoot, defaultFirst, defaultLast, opacitySlider, paletteLabel, sliderContainer, paletteRecycler, paletteGroup, toggleButton);
                                             // The panel keeps its own references to the controls
                                             // that onResume later locks or unlocks.
                                             panelView.opacitySlider = opacitySlider;
                                             panelView.container = sliderContainer;
                                             panelView.toggleGroup = paletteGroup;
                                             panelView.primaryButton = defaultFirst;
                                             panelView.secondaryButton = defaultLast;
                                             panelView.button = toggleButton;
                                             paletteRecycler.setHasFixedSize(true);
                                             paletteRecycler.setLayoutManager(new FlowDragLayoutManager());
                                             CrosshairPanel panel1 = this.crosshairPanel;
                                             CrossHairSettings preferences = panel1.preferences;
                                             // Non-subscribers get a clickable locked container
                                             // (listener code 0). The unlock button is made
                                             // visible (0 is View.VISIBLE) with listener code 1
                                             // only if the AMBIENT_LEVEL reward is also missing.
                                             // Subscribers get the button hidden. A non-subscriber
                                             // who holds the reward keeps the button's layout
                                             // visibility.
                                             if (!preferences.isSubscribed()) {
                                                panel1.container.setOnClickListener(new UpgradeClickListener(panel1, 0));
                                                if (!preferences.getUnlockedRewards().contains("AMBIENT_LEVEL")) {
                                                   panel1.button.setVisibility(0);
                                                   panel1.button.setOnClickListener(new UpgradeClickListener(panel1, 1));
                                                }
                                             } else {
                                                panel1.button.setVisibility(8);
                                             }

                                             // Both pages draw their swatches from the same
                                             // preset_colors array.
                                             String[] colorArray = ((AppCompatActivity)panel1.activity).getResources().getStringArray(R.array.preset_colors);
                                             CrosshairColorAdapter adapter = new CrosshairColorAdapter((Context)panel1.activity, panel1.bitmap, colorArray);
                                             panel1.adapter = adapter;
                                             adapter.colorState = new PaletteColorCallback(panel1);
                                             // The adapter is created and stored either way, so
                                             // onResume can update it, but the list only gets it
                                             // when a bitmap exists.
                                             if (panel1.bitmap != null) {
                                                paletteRecycler.setAdapter(panel1.adapter);
                                             }

                                             // The change listener is added before the starting
                                             // value is set, so the slider can report that value
                                             // to it as well.
                                             SliderChangeListener changeListener = new SliderChangeListener(1, panel1, binding);
                                             panel1.opacitySlider.addOnChangeListener(changeListener);
                                             panel1.opacitySlider.setValue(panel1.ambientLevel);
                                             ToggleCheckListener checkListener = new ToggleCheckListener(panel1, 0);
                                             panel1.toggleGroup.addOnButtonCheckedListener(checkListener);
                                             // The stored colorPaletteType chooses the checked
                                             // button. 21, which is also the default when nothing
                                             // is stored, checks the crosshair-type button; any
                                             // other value checks the circle-type button. The
                                             // check listener is already attached and reacts to
                                             // this.
                                             int checkedButtonId = preferences.prefs.getInt("colorPaletteType", 21) == 21 ? panel1.primaryButton.getId() : panel1.secondaryButton.getId();
                                             panel1.toggleGroup.check(checkedButtonId);
                                             views.add(paletteRoot);
                                             ColorPickerState state1 = this.colorPickerState;
                                             context = state1.activity;
                                             // The backlit page is inflated with the state's
                                             // activity as context, and its root is a
                                             // CoordinatorLayout.
                                             View dialog = LayoutInflater.from(context).inflate(R.layout.page_crosshair_backlit, (ViewGroup)null, false);
                                             CoordinatorLayout dialogRoot = (CoordinatorLayout)dialog;
                                             // paletteId is reused for the backlit lookups, so a
                                             // failure message names the missing backlit view.
                                             paletteId = R.id.level_title;
                                             if ((TextView)ViewBindings.findChildViewById(dialog, R.id.level_title) != null) {
                                                paletteId = R.id.level_value;
                                                TextView label1 = (TextView)ViewBindings.findChildViewById(dialog, R.id.level_value);
                                                if (label1 != null) {
                                                   paletteId = R.id.glow_title;
                                                   if ((TextView)ViewBindings.findChildViewById(dialog, R.id.glow_title) != null) {
                                                      paletteId = R.id.radius_slider;
                                                      Slider slider2 = (Slider)ViewBindings.findChildViewById(dialog, R.id.radius_slider);
                                                      if (slider2 != null) {
                                                         paletteId = R.id.glow_value;
                                                         TextView label2 = (TextView)ViewBindings.findChildViewById(dialog, R.id.glow_value);
                                                         if (label2 != null) {
                                                            paletteId = R.id.glow_slider;
                                                            Slider slider1 = (Slider)ViewBindings.findChildViewById(dialog, R.id.glow_slider);
                                                            if (slider1 != null) {
                                                               paletteId = R.id.locked_container;
                                                               LinearLayout dialogContainer = (LinearLayout)ViewBindings.findChildViewById(dialog, R.id.locked_container);
                                                               if (dialogContainer != null) {
                                                                  paletteId = R.id.locked_row;
                                                                  if ((LinearLayout)ViewBindings.findChildViewById(dialog, R.id.locked_row) != null) {
                                                                     paletteId = R.id.selected_apps_list;
                                                                     RecyclerView dialogRecycler = (RecyclerView)ViewBindings.findChildViewById(dialog, R.id.selected_apps_list);
                                                                     if (dialogRecycler != null) {
                                                                        // Groups the backlit page's views for the radius
                                                                        // slider's change listener.
                                                                        RewardExpiryCallback dialogBinding = new RewardExpiryCallback(dialogRoot, dialogRoot, label1, slider2, label2, slider1, dialogContainer, dialogRecycler);
                                                                        View containerView = dialogContainer;
                                                                        // firstSlider is the glow slider and secondSlider
                                                                        // the radius slider; only the radius slider is wired
                                                                        // below.
                                                                        state1.firstSlider = slider1;
                                                                        state1.secondSlider = slider2;
                                                                        CrossHairSettings preferences1 = state1.preferences;
                                                                        // The stored float radius is truncated to an int,
                                                                        // for example 12.7 becomes 12; the default is 0 when
                                                                        // nothing is stored.
                                                                        state1.backlitRadius = (int)preferences1.prefs.getFloat("crossHairBacklitRadiusSize", 0.0F);
                                                                        SharedPreferences prefs2 = preferences1.prefs;
                                                                        // Defaults to -1 when no backlit color is stored.
                                                                        state1.backlitColor = prefs2.getInt("crossHairBacklitColor", -1);
                                                                        dialogRecycler.setHasFixedSize(true);
                                                                        // Only non-subscribers get the locked container
                                                                        // click (handler code 2); subscribers leave it
                                                                        // without a listener.
                                                                        if (!preferences1.isSubscribed()) {
                                                                           containerView.setOnClickListener(new ClickHandler(state1, 2));
                                                                        }

                                                                        String[] dialogColorArray = state1.activity.getResources().getStringArray(R.array.preset_colors);
                                                                        BacklitColorAdapter dialogAdapter = new BacklitColorAdapter(state1.activity, dialogColorArray);
                                                                        state1.panel = dialogAdapter;
                                                                        dialogAdapter.colorHolder = new TypedDelegate(state1, 3);
                                                                        dialogRecycler.setLayoutManager(new FlowDragLayoutManager());
                                                                        dialogRecycler.setAdapter(state1.panel);
                                                                        SliderChangeListener sliderListener = new SliderChangeListener(0, state1, dialogBinding);
                                                                        state1.secondSlider.addOnChangeListener(sliderListener);
                                                                        // The radius slider is enabled only for subscribers.
                                                                        // A locked slider gets a BillingController bound to
                                                                        // the page root, and onResume later uses it to
                                                                        // refresh or release the lock.
                                                                        boolean subscribed = preferences1.isSubscribed();
                                                                        state1.secondSlider.setEnabled(subscribed);
                                                                        if (!state1.secondSlider.isEnabled()) {
                                                                           CallbackAdapter purchaseCallback = new CallbackAdapter(state1, 0);
                                                                           state1.callbacks = new BillingController(state1.activity, dialogRoot, purchaseCallback);
                                                                        }

                                                                        // Clamp the stored radius into the slider's range
                                                                        if (state1.backlitRadius >= state1.secondSlider.getValueTo()) {
                                                                           // Example: with valueTo 20 and a stored radius of
                                                                           // 35, both backlitRadius and the slider become 20.
                                                                           state1.backlitRadius = (int)state1.secondSlider.getValueTo();
                                                                           state1.secondSlider.setValue((float)state1.backlitRadius);
                                                                        } else if (state1.backlitRadius <= state1.secondSlider.getValueFrom()) {
                                                                           // Only the slider is moved to the minimum here;
                                                                           // state1.backlitRadius keeps the stored value.
                                                                           state1.secondSlider.setValue((float)(int)state1.secondSlider.getValueFrom());
                                                                        } else {
                                                                           // In range, the slider gets the stored value read
                                                                           // and truncated again, which matches backlitRadius.
                                                                           state1.secondSlider.setValue((float)(int)prefs2.getFloat("crossHairBacklitRadiusSize", 0.0F));
                                                                        }

                                                                        // Runs after the clamp, so the color list is told
                                                                        // the same radius the clamped branch left in
                                                                        // backlitRadius.
                                                                        state1.panel.setHighlightValue(state1.backlitRadius);
                                                                        views.add(dialogRoot);
                                                                        // Swiping is turned off, so only the tabs change
                                                                        // pages, and an offscreen limit of 2 keeps both
                                                                        // pages built.
                                                                        viewPager.setAdapter(new ViewListAdapter(views));
                                                                        viewPager.setUserInputEnabled(false);
                                                                        viewPager.setOffscreenPageLimit(2);
                                                                        tabLayout.addOnTabSelectedListener(new TabSelectListener(viewPager, 0));
                                                                        TabConfigStrategy strategy = new TabConfigStrategy(6);
                                                                        // The mediator ties tab positions to pager
                                                                        // positions, and the strategy configures each tab as
                                                                        // it is created.
                                                                        new TabLayoutMediator(tabLayout, viewPager, strategy).attach();
                                                                        return layout;
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }

                                             // Reached only when a backlit-page view is missing.
                                             NullPointerException dialogNpe = new NullPointerException("Missing required view with ID: ".concat(dialog.getResources().getResourceName(paletteId)));
                                             throw dialogNpe;
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }

                  // Reached when a palette-page view is missing, including after a backlit failure
                  // has been raised above.
                  NullPointerException npe = new NullPointerException("Missing required view with ID: ".concat(palette.getResources().getResourceName(paletteId)));
                  throw npe;
               }
            }
         }
      }

      // Reached when one of the four sheet views is missing.
      NullPointerException rootNpe = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(rootId)));
      throw rootNpe;
   }

   /**
    * bitmap and sliderValue are left as they are.
    */
   @Override
   public final void onDestroy() {
      super.onDestroy();
      this.appBarLayout = null;
      this.settings = null;
      this.activity = null;
      this.crosshairPanel = null;
      this.colorPickerState = null;
   }

   /**
    * Runs on every dismissal, and restores the app bar only when one was given.
    */
   @Override
   public final void onDismiss(DialogInterface dialog) {
      super.onDismiss(dialog);
      if (this.appBarLayout != null) {
         this.appBarLayout.setExpanded(true);
      }

   }

   /**
    * Reads subscription and reward state again on every resume, so a change made while the sheet
    * was in the background updates both pages.
    */
   @Override
   public final void onResume() {
      super.onResume();
      CrosshairPanel panel = this.crosshairPanel;
      boolean highlight;
      int activeRes;
      if (panel != null) {
         CrossHairSettings preferences = panel.preferences;
         highlight = preferences.isSubscribed();
         // The palette slider opens for subscribers or for anyone holding the AMBIENT_LEVEL
         // reward; the branches only turn that into highlight.
         if (!highlight && !preferences.getUnlockedRewards().contains("AMBIENT_LEVEL")) {
            highlight = false;
         } else {
            highlight = true;
         }

         if (highlight) {
            activeRes = R.drawable.ic_custom_thumb;
         } else {
            activeRes = R.drawable.ic_custom_thumb_disabled;
         }

         panel.opacitySlider.setCustomThumbDrawable(activeRes);
         panel.opacitySlider.setEnabled(highlight);
         // When unlocked, the container click and unlock button are removed. When locked, the
         // color adapter's strength is reset to 0 and at most the first 50 rows are refreshed with
         // payload 1; with 80 colors, only rows 0 to 49 are refreshed.
         if (highlight) {
            panel.container.setOnClickListener(null);
            panel.button.setVisibility(8);
            panel.button.setOnClickListener(null);
         } else {
            CrosshairColorAdapter adapter = panel.adapter;
            if (adapter != null) {
               adapter.strength = 0.0F;

               for(int i = 0; i < Math.min(adapter.colors.length, 50); ++i) {
                  adapter.notifyItemChanged(i, 1);
               }
            }
         }
      }

      ColorPickerState state = this.colorPickerState;
      if (state != null) {
         // The backlit radius slider depends on subscription alone; the reward does not open it.
         Slider slider = state.secondSlider;
         highlight = state.preferences.isSubscribed();
         if (highlight) {
            activeRes = R.drawable.ic_custom_thumb;
         } else {
            activeRes = R.drawable.ic_custom_thumb_disabled;
         }

         slider.setCustomThumbDrawable(activeRes);
         // callbacks exists only if the slider was locked when the view was built. After
         // subscribing, the navigator is dismissed with code 3, the slider is enabled and the list
         // is re-highlighted; otherwise showState(6) is shown again.
         if (state.callbacks != null) {
            if (state.preferences.isSubscribed()) {
               Navigator nav = (Navigator)state.callbacks.navigator;
               if (nav != null) {
                  nav.dispatchDismiss(3);
               }

               state.secondSlider.setEnabled(true);
               if (state.panel != null) {
                  state.panel.setHighlightValue(state.backlitRadius);
               }
            } else {
               state.callbacks.showState(6);
            }
         }
      }

   }

   public CrosshairDialogFragment() {
   }

   /**
    * The mode argument is not stored, so both constructors build the same fragment.
    */
   public CrosshairDialogFragment(int mode) {
   }

}
