/*
 * Loads the non-system installed apps for an AppListFragment and pre-marks the ones already saved.
 * onPreExecute puts the sheet into its loading state. doInBackground builds AppInfo entries with
 * games first and other apps after. onPostExecute copies the result into the fragment's apps list,
 * refreshes the adapter and marks entries whose package name matches the saved selection. The
 * fragment's views, adapter and activity must exist before these hooks run, since each one reads
 * them without null checks.
 */
package app.callback;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui.adapter.SettingsAdapter;
import z3.fragment.main.model.AppInfo;
import tasks.ApiLevelHelper;

public final class InstalledAppsLoader extends ApiLevelHelper {
    /**
     * Read by all three hooks for its views, adapter, activity and saved selection.
     */
    public final AppPickerDialog.AppListFragment parent;

    public InstalledAppsLoader(AppPickerDialog.AppListFragment appListFragment) {
        this.parent = appListFragment;
    }

    @Override
    public final void onPostExecute(Object obj) {
        List list = (ArrayList) obj;
        AppPickerDialog.AppListFragment appListFragment = this.parent;
        // The title, progress and list are reset even when the result is null.
        appListFragment.title.setText("Select Apps");
        appListFragment.progress.setVisibility(8);
        appListFragment.list.setVisibility(0);
        // A null result leaves the earlier apps list untouched.
        if (list != null) {
            ArrayList arrayList = appListFragment.apps;
            // Clearing first keeps a second run from duplicating entries.
            arrayList.clear();
            arrayList.addAll(list);
            // The adapter is refreshed before marking, so the positions found below match its
            // rows.
            appListFragment.adapter.notifyDataSetChanged();
            List list2 = appListFragment.selectedApps;
            if (list2 != null && !list2.isEmpty()) {
                ArrayList arrayList2 = appListFragment.selectedApps;
                int size = arrayList2.size();
                int i = 0;
                while (i < size) {
                    Object obj2 = arrayList2.get(i);
                    i++;
                    String packageName = ((AppInfo) obj2).getPackageName();
                    // i2 ends as the index of the first row with the saved package name, or -1;
                    // for rows a, b, c, a saved c gives 2, while a saved z gives -1 and is
                    // skipped.
                    int i2 = 0;
                    while (true) {
                        if (i2 < ((ArrayList) appListFragment.adapter.data).size()) {
                            if (((AppInfo) ((ArrayList) appListFragment.adapter.data).get(i2)).getPackageName().equals(packageName)) {
                                break;
                            }
                            i2++;
                        } else {
                            i2 = -1;
                            break;
                        }
                    }
                    if (i2 != -1) {
                        SettingsAdapter settingsAdapter = appListFragment.adapter;
                        if (i2 >= 0) {
                            ArrayList arrayList3 = (ArrayList) settingsAdapter.data;
                            // Only the matching row is marked and redrawn.
                            if (i2 < arrayList3.size()) {
                                ((AppInfo) arrayList3.get(i2)).setSelected(true);
                                settingsAdapter.notifyItemChanged(i2);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onPreExecute() {
        AppPickerDialog.AppListFragment appListFragment = this.parent;
        appListFragment.list.setVisibility(8);
        appListFragment.title.setText("Loading...");
        appListFragment.progress.setVisibility(0);
    }

    @Override
    public final Object doInBackground() {
        ApplicationInfo applicationInfo;
        // The fragment's activity supplies the package manager, so it must be attached before this
        // runs.
        Context context = this.parent.activity;
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        Iterator<ApplicationInfo> it = packageManager.getInstalledApplications(PackageManager.GET_META_DATA).iterator();
        while (true) {
            // Reset on each pass, so one app's result never carries over to the next.
            boolean isGame = false;
            if (it.hasNext()) {
                ApplicationInfo next = it.next();
                // Keeps apps with flag bit 1 clear, other than this package and without
                // com.google.testing in the name; a null own package name excludes every app.
                if ((next.flags & 1) == 0 && packageName != null && !packageName.equals(next.packageName) && !next.packageName.contains("com.google.testing")) {
                    String charSequence = next.loadLabel(packageManager).toString();
                    String str = next.packageName;
                    try {
                        // A second lookup per app supplies the fields used for game detection; a
                        // package that is not found is logged and counted as not a game.
                        applicationInfo = context.getPackageManager().getApplicationInfo(str, 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        Log.e("Util", "Package info not found for name: " + str, e);
                        applicationInfo = null;
                    }
                    // Games are detected by category where supported, otherwise by the legacy flag
                    if (applicationInfo != null && (ApiLevelHelper.isCategorySupported() ? applicationInfo.category == ApplicationInfo.CATEGORY_GAME : (applicationInfo.flags & ApplicationInfo.FLAG_IS_GAME) == ApplicationInfo.FLAG_IS_GAME)) {
                        isGame = true;
                    }
                    AppInfo appInfo = new AppInfo(charSequence, str, isGame);
                    if (isGame) {
                        arrayList.add(appInfo);
                    } else {
                        arrayList2.add(appInfo);
                    }
                }
            } else {
                // Games come first, each group in the order the package manager listed them;
                // installed Chat, Racer, Mail, Puzzle, with Racer and Puzzle as games, gives
                // Racer, Puzzle, Chat, Mail.
                ArrayList arrayList3 = new ArrayList();
                arrayList3.addAll(arrayList);
                arrayList3.addAll(arrayList2);
                return arrayList3;
            }
        }
    }
}
