/*
 * Hosts the crosshair editor screen: it binds the layout, places a CrosshairView preview inside
 * the preview card, and queues a BackgroundTask that carries the repository, a
 * CrosshairSelectListener and the "settings_id" extra. Two background categories, stored under
 * "selectedDashGenerateEnumType", fill the ViewPager through selectEnumType, which also writes the
 * choice back to the preferences. The options menu opens save, delete and reset AlertDialogs whose
 * show and click listeners are handed this activity. saveCrosshairResult ends the flow by
 * returning the built crosshair to the caller under a result code chosen by editMode.
 */
package z3.fragment;

import actions.CancelClickListener;

import androidx.appcompat.app.AlertDialog;

import app.App;
import app.CrossHairSettings;
import app.R;

import app.clicks.ActionReceiver;

import preview.CrosshairResult;
import app.crosshair.view.CrosshairView;

import app.data.BackgroundTask;
import app.data.BaseRepository;
import app.data.CustomCrosshairRepository;

import app.generate.listeners.CrosshairSelectListener;
import app.generate.listeners.DialogClickListener;
import app.generate.listeners.DialogShowListener;
import app.generate.listeners.TextInputDialogShowListener;

import app.rewards.ui.ImagePagerAdapter;

import overlay.ReceiverUtils;
import overlay.ViewTouchListener;

import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.m_2;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

import java.util.List;

import androidx.viewbinding.ViewBindings;

import preview.DotPreviewCallback;
import preview.InnerLinesPreviewCallback;
import callbacks.SelectionCallback;
import enums.EnumUtils;
import preview.RingPreviewCallback;

import app.crosshair2.DotPanel;
import app.crosshair2.ImageStyleControls;
import app.crosshair2.InnerLinesPanel;
import app.crosshair2.RingStyleControls;

import z3.room.model.CustomCrosshair;

public class GenerateActivity
        extends AppCompatActivity
        implements InnerLinesPreviewCallback, DotPreviewCallback, RingPreviewCallback, SelectionCallback {
    /**
     * Index passed to selectEnumType for the "ELEMENTS" category; any other index selects
     * "NATURE".
     */
    public static final int TYPE_ELEMENTS = 0;
    /**
     * Created on the first selectEnumType call and reused afterwards, with only its items
     * replaced.
     */
    public ImagePagerAdapter pagerAdapter;
    /**
     * Assigned inside onCreate, inline within the BackgroundTask constructor call.
     */
    public CustomCrosshairRepository repository;
    public CrossHairSettings prefs;
    /**
     * The preview and the four panel fields below are set to null in onDestroy.
     */
    public CrosshairView previewView = null;
    public InnerLinesPanel colorSelector = null;
    public DotPanel positionSelector = null;
    public RingStyleControls lengthSelector = null;
    public ImageStyleControls thicknessSelector = null;
    public ViewPager2 dashboardPager;
    public TabLayout tabLayout;
    public CollapsingToolbarLayout collapsingToolbar;
    public ViewPager viewPager;
    /**
     * Built from the stored category name, and only when the screen is not in edit mode.
     */
    public m_2 enumTypes;
    /**
     * Unregistered in onDestroy through ReceiverUtils.unregisterReceiverSafely.
     */
    public final ActionReceiver settingsObserver = new ActionReceiver(this, 8);
    public String settingsId;
    /**
     * Read by selectEnumType to choose the starting page, and by the save dialog title in edit
     * mode; while it is null, selectEnumType stays on page 0.
     */
    public CustomCrosshair crosshair = null;
    /**
     * Taken from the "crosshairEditMode" extra; it chooses the menu resource, the form of the save
     * dialog and the result code.
     */
    public boolean editMode = false;

    /**
     * Builds a CustomCrosshair from the preview's current state, using the result's name and
     * payload together with settingsId. It puts that crosshair under the "settings" extra and
     * finishes the activity. The result code is 499 in edit mode and 199 otherwise, so the caller
     * can tell an update from a new entry.
     */
    public final void saveCrosshairResult(CrosshairResult result) {
        CustomCrosshair crosshair = previewView.createCrosshair(result.name, settingsId, result.payload);
        Intent intent = new Intent();
        intent.putExtra("settings", crosshair);
        if (editMode)
            setResult(499, intent);
        else
            setResult(199, intent);
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        prefs = CrossHairSettings.getInstance();
        View bind = getLayoutInflater().inflate(R.layout.activity_generate, null, false);
        // i and childId hold the ID currently being looked up, so the NullPointerException thrown
        // on failure names the view that is missing.
        int i = R.id.preview_card;
        // The lookups nest: each one runs only if the view before it was found, and nothing is
        // used until all of them succeed.
        View findRequiredView = ViewBindings.findChildViewById(bind, R.id.preview_card);
        if (findRequiredView != null) {
            int childId = R.id.collapsing_toolbar_layout;
            CollapsingToolbarLayout collapsingToolbarLayout =
                    (CollapsingToolbarLayout) ViewBindings.findChildViewById(findRequiredView, R.id.collapsing_toolbar_layout);
            if (collapsingToolbarLayout != null) {
                MaterialCardView materialCardView = (MaterialCardView) findRequiredView;
                childId = R.id.preview_view;
                RelativeLayout relativeLayout =
                        (RelativeLayout) ViewBindings.findChildViewById(findRequiredView, R.id.preview_view);
                if (relativeLayout != null) {
                    childId = R.id.toolbar;
                    MaterialToolbar materialToolbar =
                            (MaterialToolbar) ViewBindings.findChildViewById(findRequiredView, R.id.toolbar);
                    if (materialToolbar != null) {
                        childId = R.id.viewPager;
                        ViewPager viewPager =
                                (ViewPager) ViewBindings.findChildViewById(findRequiredView, R.id.viewPager);
                        if (viewPager != null) {
                            // From here the lookups go back to the root view, so i, not childId,
                            // records the ID for the error message.
                            i = R.id.tabLayout;
                            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(bind, R.id.tabLayout);
                            if (tabLayout != null) {
                                i = R.id.viewPagerDashboard;
                                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(bind, R.id.viewPagerDashboard);
                                if (viewPager2 != null) {
                                    LinearLayout rootView = (LinearLayout) bind;
                                    setContentView(rootView);
                                    this.collapsingToolbar = collapsingToolbarLayout;
                                    this.viewPager = viewPager;
                                    this.dashboardPager = viewPager2;
                                    this.tabLayout = tabLayout;
                                    setSupportActionBar(materialToolbar);
                                    if (getSupportActionBar() != null) {
                                        getSupportActionBar().setTitle("");
                                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                        getSupportActionBar().setHomeAsUpIndicator(R.drawable.v_arro_up);
                                    }
                                    // The preview is created in code and added at wrap-content
                                    // size to the preview RelativeLayout.
                                    this.previewView = new CrosshairView(this);
                                    ViewGroup.LayoutParams layoutParams =
                                            new ViewGroup.LayoutParams(
                                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                                    relativeLayout.setGravity(17);
                                    relativeLayout.addView(this.previewView, layoutParams);
                                    this.previewView.setOnTouchListener(new ViewTouchListener(2));
                                    // Read before the task is built, because the extra is passed
                                    // to that task.
                                    String settingsIdExtra = getIntent().getStringExtra("settings_id");
                                    this.editMode = getIntent().getBooleanExtra("crosshairEditMode", false);
                                    // The repository field is assigned inside this expression, so
                                    // it is already set when the task is queued.
                                    BackgroundTask task =
                                            new BackgroundTask(
                                                    this.repository =
                                                            new CustomCrosshairRepository(App.instance),
                                                    0,
                                                    new CrosshairSelectListener(this),
                                                    settingsIdExtra);
                                    // The task runs on BaseRepository's shared executor rather
                                    // than inline, so its listener's work comes after onCreate has
                                    // returned.
                                    BaseRepository.executor.execute(task);
                                    // In edit mode neither the title nor the pager is set up here.
                                    // Otherwise the stored category, which defaults to "ELEMENTS",
                                    // is passed through m_2 and EnumUtils.ordinal and then shown.
                                    if (!this.editMode) {
                                        this.collapsingToolbar.setTitle(this.getString(R.string.add_new_crosshair));
                                        enumTypes = new m_2(prefs.prefs.getString("selectedDashGenerateEnumType", "ELEMENTS"));
                                        selectEnumType(EnumUtils.ordinal(enumTypes.a));
                                    }
                                    return;
                                }
                            }
                            // Reached when the tab layout or the dashboard pager is missing; i
                            // then holds that view's ID.
                            throw new NullPointerException("Missing required view with ID: ".concat(bind.getResources().getResourceName(i)));
                        }
                    }
                }
            }
            // Reached when a child of the preview card is missing; childId holds the last ID
            // tried.
            throw new NullPointerException("Missing required view with ID: ".concat(findRequiredView.getResources().getResourceName(childId)));
        }
        // Reached when the preview card itself is missing from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(bind.getResources().getResourceName(i)));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Edit mode inflates the menu that carries the edit entries. The category item that
        // matches the stored preference is shown as checked.
        getMenuInflater().inflate(
                this.editMode ? R.menu.menu_generate_edit_preview : R.menu.menu_generate_preview, menu);
        String string = prefs.prefs.getString("selectedDashGenerateEnumType", "ELEMENTS");
        menu.findItem(
                        string.equals("ELEMENTS")
                                ? R.id.action_ways
                                : string.equals("NATURE") ? R.id.action_nature : -1)
                .setChecked(true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ReceiverUtils.unregisterReceiverSafely(this, this.settingsObserver);
        this.colorSelector = null;
        this.positionSelector = null;
        this.lengthSelector = null;
        this.thicknessSelector = null;
        this.previewView = null;
        this.crosshair = null;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Every branch falls through to the superclass call, and the menu reports that call's
        // return value.
        int itemId = menuItem.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        } else if (itemId == R.id.action_save) {
            // In edit mode the dialog asks for confirmation, with the crosshair's name as its
            // title and no input view. Otherwise it shows the text input for a new name. In both
            // cases the positive button gets no listener here; the dialog and the input field are
            // handed to TextInputDialogShowListener when the dialog is shown.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            View inflate =
                    LayoutInflater.from(this).inflate(R.layout.dialog_input, null);
            TextInputEditText textInputEditText =
                    inflate.findViewById(R.id.editDialogTextInput);
            if (this.editMode) {
                AlertDialog.Builder alertController = alertDialog;
                // crosshair must already be set when the save item is chosen in edit mode, because
                // its name is read here.
                alertController.setTitle(this.crosshair.name);
                alertController.setMessage("Are you sure you want to update the settings?\nChanges will be applied.");
                alertController.setPositiveButton(R.string.update, null);
            } else {
                AlertDialog.Builder alertController = alertDialog;
                alertController.setPositiveButton(R.string.save, null);
                alertController.setView(inflate);
            }
            AlertDialog create = alertDialog.create();
            create.setOnShowListener(new TextInputDialogShowListener(this, create, textInputEditText));
            create.show();
        } else if (itemId == R.id.action_delete) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            AlertDialog.Builder alertController = alertDialog;
            alertController.setTitle("Delete");
            alertController.setMessage("Are you sure you want to delete this custom crosshair?");
            // The delete dialog passes mode 1 to DialogClickListener and DialogShowListener, and
            // the reset branch passes 0, so the same two classes serve both dialogs.
            DialogClickListener dialogClickListener = new DialogClickListener(this, 1);
            alertController.setPositiveButton(R.string.delete, dialogClickListener);
            CancelClickListener cancelClickListener = new CancelClickListener(2);
            alertController.setNegativeButton(17039360, cancelClickListener);
            AlertDialog create = alertDialog.create();
            create.setOnShowListener(new DialogShowListener(this, create, 1));
            create.show();
        } else if (itemId == R.id.action_reset) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            AlertDialog.Builder alertController = alertDialog;
            alertController.setTitle("Reset");
            alertController.setMessage("Are you sure you want to reset this custom crosshair to default?");
            alertDialog.setPositiveButton("Reset", new DialogClickListener(this, 0));
            CancelClickListener cancelClickListener = new CancelClickListener(1);
            alertController.setNegativeButton(17039360, cancelClickListener);
            AlertDialog create = alertDialog.create();
            create.setOnShowListener(new DialogShowListener(this, create, 0));
            create.show();
        } else if (itemId == R.id.action_ways) {
            // selectEnumType also rewrites the stored category, so the menu checks the same item
            // the next time it is inflated.
            selectEnumType(TYPE_ELEMENTS);
            menuItem.setChecked(true);
        } else if (itemId == R.id.action_nature) {
            selectEnumType(1);
            menuItem.setChecked(true);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Maps index 0 to list kind 1, and any other index to 2, for m_2.e. It then either creates the
     * adapter or swaps the adapter's items and notifies it. In both cases the adapter is attached
     * to the ViewPager again.
     */
    public final void selectEnumType(int i) {
        int i2 = i == 0 ? 1 : 2;
        List list = m_2.e(i2);
        ImagePagerAdapter imagePagerAdapter = this.pagerAdapter;
        if (imagePagerAdapter == null) {
            this.pagerAdapter = new ImagePagerAdapter(this, list, new CrosshairSelectListener(this));
        } else {
            imagePagerAdapter.items = list;
            imagePagerAdapter.notifyDataSetChanged();
        }
        this.viewPager.setAdapter(this.pagerAdapter);
        // The page defaults to 0. When a crosshair is present, the page becomes the ordinal of the
        // entry whose name equals its bg value. The loop does not stop on a match, so the last
        // match wins, and a crosshair whose bg matches nothing stays on page 0.
        int i3 = 0;
        for (Enum enumR : (List<Enum>) list) {
            if (this.crosshair == null) {
                break;
            }
            if (enumR != null) {
                if (enumR.name().equals(this.crosshair.bg)) {
                    i3 = enumR.ordinal();
                }
            }
        }
        this.viewPager.setCurrentItem(i3);
        CrossHairSettings config2 = this.prefs;
        // Stores the category name so that onCreate and onCreateOptionsMenu read the same choice
        // the next time they run.
        String str = i == 0 ? "ELEMENTS" : "NATURE";
        config2.editor.putString("selectedDashGenerateEnumType", str).apply();
    }
}
