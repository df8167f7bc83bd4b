/*
 * Shows the apps saved in CrossHairSettings as a flow-laid RecyclerView inside a bottom sheet, and
 * lets a chosen entry drive the crosshair overlay through selectApp. The nested AppListFragment is
 * a second sheet over all installed apps. InstalledAppsLoader fills its apps list. When that
 * sheet's view is destroyed, it copies the entries marked selected into the parent's selected
 * list, saves them to settings and rebuilds the parent's adapter. Both sheets take
 * CrossHairSettings.getInstance() before their views are built. The parent's list must still exist
 * when the child sheet's view goes away.
 */
package app.callback;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.ArrayList;

import app.ui.adapter.AppListAdapter;
import app.ui.adapter.SettingsAdapter;
import app.CrossHairSettings;
import z3.activity.MainActivity;
import z3.fragment.main.model.AppInfo;
import app.widget.layoutmanager.gragwithflowlayout.FlowDragLayoutManager;
import app.clicks.ClickHandler;
import app.main.CrosshairSelectionHandler;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.viewbinding.ViewBindings;

public class AppPickerDialog extends BottomSheetDialogFragment {
    /**
     * Kept from onAttach when the host is a MainActivity, otherwise filled in onCreate; it is
     * passed to every AppListAdapter this dialog or its child builds.
     */
    public MainActivity activity;
    /**
     * Bound in onCreateView; AppListFragment.onDestroyView swaps its adapter, so this sheet's view
     * must still be alive at that point.
     */
    public RecyclerView list;
    public CrossHairSettings manager;
    /**
     * Never assigned in this class; while it is null, selectApp only dismisses the sheet.
     */
    public CrosshairSelectionHandler holder;
    /**
     * Replaced in onCreateView by the list from settings; the child sheet clears and refills this
     * same object, so the adapter built over it sees the new contents.
     */
    public ArrayList selected;

    public AppPickerDialog() {
        this.selected = new ArrayList();
    }

    // Leaves the selected list unset
    public AppPickerDialog(int i) {
    }

    /**
     * Stores the package name on the holder's activity before calling showOverlay, so the overlay
     * is shown with the new id already in place; a null appInfo stores null. The sheet is
     * dismissed in every case, even when holder is null.
     */
    public final void selectApp(AppInfo appInfo) {
        CrosshairSelectionHandler crosshairSelectionHandler = this.holder;
        if (crosshairSelectionHandler != null) {
            MainActivity mainActivity = crosshairSelectionHandler.activity;
            String str = null;
            if (appInfo != null) {
                int i = MainActivity.DEFAULT_TAB;
                str = appInfo.getPackageName();
            }
            mainActivity.pendingCrosshairId = str;
            mainActivity.showOverlay(crosshairSelectionHandler.crosshair, false);
        }
        dismiss();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if ((context instanceof MainActivity) && this.activity == null) {
            this.activity = (MainActivity) context;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (this.activity == null) {
            // The host must be a MainActivity, or this cast throws ClassCastException.
            this.activity = (MainActivity) getActivity();
        }
        // Must be set here because onCreateView reads the saved apps from it.
        this.manager = CrossHairSettings.getInstance();
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        BottomSheetDialog baseDialog = (BottomSheetDialog) super.onCreateDialog(bundle);
        if (baseDialog.getWindow() != null) {
            // Window flag 2 is cleared only when the dialog already has a window.
            baseDialog.getWindow().clearFlags(2);
        }
        baseDialog.setOnShowListener(new DialogSheetSizer(this, 2));
        return baseDialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.dialog_app_picker, viewGroup, false);
        // i holds the id of the first required view that is missing and feeds the exception below;
        // with the title present but picker_frame absent, i ends at picker_frame. picker_frame is
        // only checked for presence and is never stored.
        int i = R.id.sheet_title;
        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.sheet_title)) == null) {
            i = R.id.sheet_title;
        } else if (((FrameLayout) ViewBindings.findChildViewById(inflate, R.id.picker_frame)) != null) {
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.selected_apps_list);
            if (recyclerView == null) {
                i = R.id.selected_apps_list;
            } else {
                // The inflated root is returned as the sheet's view and must be a LinearLayout.
                LinearLayout linearLayout = (LinearLayout) inflate;
                this.list = recyclerView;
                this.selected = this.manager.getSelectedApps();
                this.list.setLayoutManager(new FlowDragLayoutManager());
                ArrayList arrayList = this.selected;
                // If settings return no list, the RecyclerView is left without an adapter.
                if (arrayList != null) {
                    this.list.setAdapter(new AppListAdapter(arrayList, this.activity, this));
                }
                return linearLayout;
            }
        } else {
            i = R.id.picker_frame;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public static class AppListFragment extends BottomSheetDialogFragment {
        public SettingsAdapter adapter;
        public MainActivity activity;
        public LinearProgressIndicator progress;
        public RecyclerView list;
        /**
         * Taken when the fragment is constructed, and set to null in onDestroyView after the
         * selection has been written back.
         */
        public CrossHairSettings manager = CrossHairSettings.getInstance();
        /**
         * Final backing list for the sheet's adapter; InstalledAppsLoader clears and refills it in
         * place, so the adapter keeps the same reference.
         */
        public final ArrayList apps = new ArrayList();
        public TextView title;
        /**
         * Only the one-argument constructor sets this; onDestroyView writes the selection back
         * through it.
         */
        public AppPickerDialog parent;
        /**
         * Saved selection read in onCreateView. InstalledAppsLoader uses it to pre-mark matching
         * apps, and onDestroyView overwrites it with the current marks and then clears it.
         */
        public ArrayList selectedApps;

        public AppListFragment() {
        }

        // Utility method to check if there are third-party apps
        public static boolean hasThirdPartyApps(Context context) {
            // Returns true at the first installed app that passes all three filters below; an
            // empty app list, or a null own package name, yields false.
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();

            for (ApplicationInfo appInfo : packageManager.getInstalledApplications(PackageManager.GET_META_DATA)) {
                // Skip system apps
                if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    // Skip the current app
                    if (packageName != null && !packageName.equals(appInfo.packageName)) {
                        // Skip test packages
                        if (!appInfo.packageName.contains("com.google.testing")) {
                            // Found at least one third-party app
                            return true;
                        }
                    }
                }
            }

            return false;  // No third-party apps found
        }

        public AppListFragment(AppPickerDialog parent) {
            this.parent = parent;
        }

        @Override
        public final void onAttach(Context context) {
            super.onAttach(context);
            // Unlike the outer dialog, this overwrites activity on each attach, and onCreate
            // overwrites it again from getActivity.
            if (context instanceof MainActivity) {
                this.activity = (MainActivity) context;
            }
        }

        @Override
        public final void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            this.activity = (MainActivity) getActivity();
        }

        @Override
        public final Dialog onCreateDialog(Bundle bundle) {
            BottomSheetDialog baseDialog = (BottomSheetDialog) super.onCreateDialog(bundle);
            // Unlike the outer dialog, the window flags are left as they are here.
            baseDialog.setOnShowListener(new DialogSheetSizer(this, 3));
            return baseDialog;
        }

        @Override
        public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
            // Inflates with the fragment's own inflater rather than the one passed in.
            View inflate = getLayoutInflater().inflate(R.layout.dialog_app_list, viewGroup, false);
            int i = R.id.sheet_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.sheet_title);
            if (textView == null) {
                i = R.id.sheet_title;
            } else {
                LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(inflate, R.id.apps_progress);
                if (linearProgressIndicator == null) {
                    i = R.id.apps_progress;
                } else {
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.installed_apps_list);
                    if (recyclerView == null) {
                        i = R.id.installed_apps_list;
                    } else {
                        LinearLayout linearLayout = (LinearLayout) inflate;
                        this.list = recyclerView;
                        this.progress = linearProgressIndicator;
                        this.title = textView;
                        textView.setOnClickListener(new ClickHandler(this, 3));
                        // The adapter starts over the empty apps list; rows appear once
                        // InstalledAppsLoader fills it.
                        this.adapter = new SettingsAdapter(0, this.apps, this.activity);
                        this.list.setAdapter(this.adapter);
                        // Read after the adapter exists; InstalledAppsLoader matches these entries
                        // by package name once the apps arrive.
                        this.selectedApps = this.manager.getSelectedApps();
                        return linearLayout;
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }

        /**
         * Collects, in adapter order, every entry whose isSelected is true; for data A (marked),
         * B, C (marked), the result is A, C. That list replaces the parent's selection, is saved
         * to settings and gets a new AppListAdapter on the parent's list.
         */
        @Override
        public final void onDestroyView() {
            SettingsAdapter settingsAdapter = this.adapter;
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = (ArrayList) settingsAdapter.data;
            int size = arrayList2.size();
            int i = 0;
            while (i < size) {
                Object obj = arrayList2.get(i);
                i++;
                AppInfo appInfo = (AppInfo) obj;
                if (appInfo.isSelected()) {
                    arrayList.add(appInfo);
                }
            }
            this.selectedApps = arrayList;
            AppPickerDialog appPickerDialog = this.parent;
            // With the no-arg constructor parent is null, so the gathered selection is discarded.
            // If no apps have loaded yet, the saved selection is left as it is.
            if (appPickerDialog != null && !arrayList2.isEmpty()) {
                // Clearing and refilling keeps the parent's list object, so its selected field and
                // the new adapter share one list.
                appPickerDialog.selected.clear();
                appPickerDialog.selected.addAll(this.selectedApps);
                appPickerDialog.manager.setSelectedApps(arrayList);
                appPickerDialog.list.setAdapter(new AppListAdapter(appPickerDialog.selected, appPickerDialog.activity, appPickerDialog));
            }
            // Dropped once the selection has been written back.
            this.selectedApps = null;
            this.manager = null;
            super.onDestroyView();
        }
    }

}
