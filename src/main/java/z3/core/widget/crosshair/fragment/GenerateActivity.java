/*
 * Runs the screen for creating or editing a custom crosshair. onCreate looks up the views, places
 * a CrosshairView in the header and reads a "settings" crosshair and a "crosshairEditMode" flag
 * from the intent. loadGenerateType fills the ViewPager with one of two lists, moves to the page
 * whose enum name matches the crosshair's bg, and stores the choice in the
 * "selectedDashGenerateEnumType" preference, which onCreate and onCreateOptionsMenu read back. The
 * options menu opens save, delete or reset dialogs or switches the list. saveCrosshair returns the
 * built crosshair as the activity result under "settings" and finishes.
 */
package z3.core.widget.crosshair.fragment;

import A4.p_2;

import action.ActionHolder;

import adapter.GeneratePagerAdapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.h_2;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.m;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

import generate.GenerateItem;

import holder.ColorHolder;
import holder.LineHolder;
import holder.ShapeHolder;
import holder.SizeHolder;

import java.util.List;

import listener.ColorListener;
import listener.LineListener;
import listener.ShapeListener;
import listener.SizeListener;

import receiver.ResetReceiver;

import s.e_2;

import view.CrosshairView;

import z3.core.widget.crosshair.App;
import z3.core.widget.crosshair.AppPreferences;
import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.db.room.model.CustomCrosshair;

public class GenerateActivity extends AppCompatActivity implements ShapeListener, ColorListener,
        SizeListener,
        LineListener {

    public CollapsingToolbarLayout collapsingToolbar;
    public ViewPager viewPager;
    public ViewPager2 viewPager2;
    public TabLayout tabLayout;
    /**
     * These start null and are set to null again in onDestroy, so any code that runs after
     * destruction sees null.
     */
    public CrosshairView crosshairView = null;
    public ShapeHolder shapeHolder = null;
    public ColorHolder colorHolder = null;
    public SizeHolder sizeHolder = null;
    public LineHolder lineHolder = null;
    public ActionHolder actionHolder;
    /**
     * In loadGenerateType this value selects the ELEMENTS list; any other value selects the NATURE
     * list.
     */
    public static final int DEFAULT_VALUE = 0;

    public final ResetReceiver resetReceiver = new ResetReceiver(this, 0);
    public GeneratePagerAdapter adapter;
    /**
     * Built from the stored type name in new mode or from an int type in edit mode. It stays null
     * when edit mode starts without a crosshair.
     */
    public m generateType;
    /**
     * Read from the "settings" extra; it is null when that extra is absent.
     */
    public CustomCrosshair crosshair = null;
    /**
     * Passed to createCustomCrosshair by saveCrosshair; onCreate does not set it.
     */
    public String name;
    public boolean editMode = false;
    public AppPreferences appPreferences;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appPreferences = AppPreferences.getInstance();

        // Looks up every view of the layout; a missing one fails with its resource name
        View root = getLayoutInflater().inflate(2131558439, null, false);
        int missingId = 2131362085;
        // The lookups go from the root to the header and then into the header's children.
        // missingId tracks root-level ids and missingHeaderId tracks header-level ids, so each
        // failure path reports the id that was not found.
        View header = com.google.android.play.core.appupdate.b_2.q(root, 2131362085);
        findViews:
        {
            // When the header itself is null, the block is skipped and the final throw reports
            // missingId, which still holds the header's id.
            if (header != null) {
                int missingHeaderId = 2131362012;
                CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout)
                        com.google.android.play.core.appupdate.b_2.q(header, 2131362012);
                if (toolbarLayout != null) {
                    MaterialCardView headerCard = (MaterialCardView) header;
                    missingHeaderId = 2131362052;
                    RelativeLayout crosshairLayout = (RelativeLayout)
                            com.google.android.play.core.appupdate.b_2.q(header, 2131362052);
                    if (crosshairLayout != null) {
                        missingHeaderId = 2131362083;
                        MaterialToolbar toolbar = (MaterialToolbar)
                                com.google.android.play.core.appupdate.b_2.q(header, 2131362083);
                        if (toolbar != null) {
                            missingHeaderId = 2131362874;
                            ViewPager pager = (ViewPager)
                                    com.google.android.play.core.appupdate.b_2.q(header, 2131362874);
                            if (pager != null) {
                                // The tab layout and the second pager are looked up on the root,
                                // so their ids go into missingId. A miss breaks out of the block
                                // to the final throw.
                                missingId = 2131362754;
                                TabLayout tabs = (TabLayout)
                                        com.google.android.play.core.appupdate.b_2.q(root, 2131362754);
                                if (tabs != null) {
                                    missingId = 2131362872;
                                    ViewPager2 pager2 = (ViewPager2)
                                            com.google.android.play.core.appupdate.b_2.q(root, 2131362872);
                                    if (pager2 != null) {
                                        // The content view is set, and the fields are assigned,
                                        // only after every lookup has succeeded.
                                        setContentView((LinearLayout) root);
                                        collapsingToolbar = toolbarLayout;
                                        viewPager = pager;
                                        viewPager2 = pager2;
                                        tabLayout = tabs;
                                        setSupportActionBar(toolbar);

                                        if (getSupportActionBar() != null) {
                                            getSupportActionBar().K0("");
                                            getSupportActionBar().D0(true);
                                            getSupportActionBar().G0(R.drawable.ic_arrow_back);
                                        }

                                        // The preview view is created in code and centered in the
                                        // header's RelativeLayout at wrap-content size.
                                        crosshairView = new CrosshairView(this);
                                        ViewGroup.LayoutParams crosshairParams = new ViewGroup.LayoutParams(
                                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT
                                        );

                                        crosshairLayout.setGravity(Gravity.CENTER);
                                        crosshairLayout.addView(crosshairView, crosshairParams);
                                        crosshairView.setOnTouchListener(new N7.b_2(0));

                                        crosshair = getIntent().getParcelableExtra("settings");
                                        editMode = getIntent().getBooleanExtra("crosshairEditMode", false);

                                        if (!editMode) {
                                            collapsingToolbar.setTitle(getString(R.string.new_crosshair));

                                            String type = appPreferences.preferences.getString(
                                                    "selectedDashGenerateEnumType",
                                                    "ELEMENTS");

                                            generateType = new m(type);

                                            // Only the stored string "NATURE" maps to type 1.
                                            // "ELEMENTS" or any unknown stored name gives
                                            // DEFAULT_VALUE and loads the elements list.
                                            loadGenerateType(type.equals("NATURE") ? 1 : DEFAULT_VALUE);
                                        } else {
                                            // In edit mode without a crosshair, no title is set
                                            // and nothing is loaded here, so adapter and
                                            // generateType stay null.
                                            if (crosshair != null) {
                                                collapsingToolbar.setTitle(crosshair.name);

                                                // The checks run left to right: null is tested
                                                // before isEmpty, and the string is known to be
                                                // non-empty before charAt(0). For bg "" or "3x" the
                                                // type stays 1; for a name starting with a
                                                // non-digit, m.f decides the type.
                                                boolean isEcchGraphic = crosshair.bg == null ||
                                                        crosshair.bg.isEmpty() ||
                                                        Character.isDigit(crosshair.bg.charAt(0));

                                                int type = 1;

                                                if (!isEcchGraphic) {
                                                    type = m.f(crosshair.bg);
                                                }

                                                generateType = new m(type);
                                                // e_2.d turns that type into the int for
                                                // loadGenerateType, where 0 means the elements list
                                                // and any other result means the nature list.
                                                int r = e_2.d(
                                                        type
                                                );

                                                loadGenerateType(r);
                                            }
                                        }

                                        actionHolder = new ActionHolder(App.instance);

                                        // A Handler built without arguments posts to the current
                                        // thread's looper, which is the main thread during
                                        // onCreate; p_2 runs about 100 ms later.
                                        new Handler().postDelayed(new p_2(this, 7), 100);
                                        return;
                                    }
                                }
                                break findViews;
                            }
                        }
                    }
                }
                // Reached when a header child is missing; the resource name is resolved through
                // the header's resources using missingHeaderId.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(header.getResources().getResourceName(missingHeaderId)));
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The item for the stored type is checked below, so each of the two menus needs both type
        // items.
        int res = R.menu.menu_generate;
        if (editMode) {
            res = R.menu.menu_generate_edit;
        }
        getMenuInflater().inflate(res, menu);

        // Reads the value that loadGenerateType writes, so the checked item follows the last
        // loaded list.
        String type = appPreferences.preferences.getString(
                "selectedDashGenerateEnumType",
                "ELEMENTS");

        int itemId = -1;
        if (type.equals("ELEMENTS")) {
            itemId = R.id.action_dash_type_elements;
        } else if (type.equals("NATURE")) {
            itemId = R.id.action_dash_type_nature;
        }

        MenuItem i = menu.findItem(itemId);
        i.setChecked(true);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        try {
            // unregisterReceiver throws when the receiver is not registered. Catching the
            // exception lets the references below still be cleared.
            unregisterReceiver(resetReceiver);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // Clearing these references lets the holders, the preview view and the crosshair be
        // garbage collected once nothing else holds them.
        shapeHolder = null;
        colorHolder = null;
        sizeHolder = null;
        lineHolder = null;
        crosshairView = null;
        crosshair = null;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.action_save) {
            // In edit mode the dialog params take the crosshair's name and an update confirmation,
            // with no input view, so crosshair must be non-null here. In new mode the name input
            // layout is attached as params.q.
            O1.b_2 builder = new O1.b_2(this);
            LayoutInflater inflater = LayoutInflater.from(this);
            @SuppressLint("InflateParams")
            View dialogLayout = inflater.inflate(R.layout.dialog_name_layout, null);
            TextInputEditText nameInputEditText = dialogLayout.findViewById(R.id.nameInputEditText);
            androidx.appcompat.app.f_2 params = (androidx.appcompat.app.f_2) builder.d;

            if (editMode) {
                params.d = crosshair.name;
                params.f = "Are you sure you want to update the settings?\n" +
                        "Changes will be applied.";
                params.g = params.a.getText(R.string.update);
                params.h = null;
            } else {
                params.g = params.a.getText(R.string.save);
                params.h = null;
                params.q = dialogLayout;
            }

            h_2 alertDialog = builder.a();
            // The show listener receives both the dialog and the name field, so it can act on them
            // once show() has run.
            alertDialog.setOnShowListener(new N7.d_2(this, alertDialog, nameInputEditText));
            alertDialog.show();

        } else if (item.getItemId() == R.id.action_delete) {
            // The delete and reset dialogs are built alike. They differ in the int passed to
            // N7.e_2 (0 here, 1 for reset) and in the flag passed to N7.c_2.
            O1.b_2 builder = new O1.b_2(this);
            androidx.appcompat.app.f_2 params = (androidx.appcompat.app.f_2) builder.d;
            params.d = "Delete";
            params.f = "Are you sure you want to delete this custom crosshair?";
            params.g = params.a.getText(2131951776);
            params.h = new N7.e_2(this, 0);
            params.i = params.a.getText(android.R.string.cancel);
            params.j = new N7.a_2(1);
            h_2 alertDialog = builder.a();
            alertDialog.setOnShowListener(new N7.c_2(this, alertDialog, 1));
            alertDialog.show();
        } else if (item.getItemId() == R.id.action_reset) {
            O1.b_2 builder = new O1.b_2(this);
            androidx.appcompat.app.f_2 params = (androidx.appcompat.app.f_2) builder.d;
            params.d = "Reset";
            params.f = "Are you sure you want to rest this custom crosshair to default?";
            // Reset sets this action through builder.e with a literal label instead of assigning
            // params fields directly.
            builder.e("Reset", new N7.e_2(this, 1));
            params.i = params.a.getText(android.R.string.cancel);
            params.j = new N7.a_2(0);
            h_2 alertDialog = builder.a();
            alertDialog.setOnShowListener(new N7.c_2(this, alertDialog, 0));
            alertDialog.show();
        } else if (item.getItemId() == R.id.action_dash_type_elements) {
            // Reloads the pager and rewrites the stored preference, so the next new-mode start
            // opens this list.
            loadGenerateType(DEFAULT_VALUE);
            item.setChecked(true);
        } else if (item.getItemId() == R.id.action_dash_type_nature) {
            loadGenerateType(1);
            item.setChecked(true);
        }
        // Every branch, handled or not, falls through to the superclass call and returns its
        // value.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the result from the preview's current state plus the chosen item's background and
     * bitmap. It is returned under the same "settings" key that onCreate reads.
     */
    public final void saveCrosshair(GenerateItem billing) {
        CustomCrosshair gameCrosshair = crosshairView.createCustomCrosshair(billing.background,
                this.name, billing.bitmap);

        Intent intent = new Intent();
        intent.putExtra("settings", gameCrosshair);

        // Result code 499 marks an edit and 199 marks a new crosshair.
        if (editMode) {
            /* Crosshair edited */
            setResult(499, intent);
        } else
            setResult(199, intent);

        finish();
    }

    public final void loadGenerateType(int type) {
        // Type 0 asks m.e for list 1, and any other type asks for list 2. For example,
        // loadGenerateType(1) and a value of 3 from e_2.d both load list 2.
        List newType = m.e(type == 0 ?
                1 : 2);

        // The adapter is created once, then reused with its items swapped on later calls.
        // setAdapter below runs on both paths and reattaches it to the pager.
        if (adapter == null)
            adapter = new GeneratePagerAdapter(this, newType, new A4.e_2(this));
        else {
            adapter.items = newType;
            adapter.notifyDataSetChanged();
        }

        viewPager.setAdapter(adapter);

        int elemIndex = 0;
        // Without a crosshair the loop breaks at once and page 0 is shown. Otherwise the page is
        // the ordinal of the constant whose name equals bg; the last match wins, and with no match
        // the page stays 0. For example, a bg naming the third constant gives page 2.
        for (Enum e : (List<Enum>) newType) {
            if (this.crosshair == null) break;
            if (e != null && e.name().equals(this.crosshair.bg)) {
                elemIndex = e.ordinal();
            }
        }
        viewPager.setCurrentItem(elemIndex);

        String dashGenerateType = ((type == 0) ?
                "ELEMENTS" : "NATURE");

        // Saving the choice here keeps onCreate's new-mode start and the menu's checked item in
        // step with the last loaded list.
        appPreferences.editor.putString("selectedDashGenerateEnumType",
                dashGenerateType).apply();
    }

}
