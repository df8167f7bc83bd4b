/*
 * Seeds three fake packages, opens the app picker from the main screen, waits for its list to load
 * off the main thread, switches one app on and closes the list, then checks the saved choice. A
 * second round occupies ApiLevelHelper.executor with blocked tasks, closes the list while it is
 * still loading, and checks that the first round's choice survives. The main looper is idled after
 * each click because Robolectric runs posted work only when told to.
 */
package app.callback;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import app.CrossHairSettings;
import app.Host;
import app.ui.adapter.AppSwitchViewHolder;
import tasks.ApiLevelHelper;
import z3.activity.MainActivity;
import z3.fragment.main.model.AppInfo;

/** J15: the app picker lists installed non-system apps, games first, and keeps the apps chosen. */
@RunWith(RobolectricTestRunner.class)
public class AppPickerDialogTest {

    @Test
    public void listsGamesFirstAndSavesTheChoice() throws Exception {
        Host.bindRoomService();
        ShadowSettings.setCanDrawOverlays(true);
        // Only selectedApps is removed, so a choice left by an earlier run cannot change the
        // counts checked below.
        CrossHairSettings.getInstance().editor.remove("selectedApps").commit();
        // Notes is a productivity app and the system package carries FLAG_SYSTEM; only the two
        // non-system apps are expected, with the game first even though com.zz sorts after com.aa
        // by name.
        install("com.aa.notes", ApplicationInfo.CATEGORY_PRODUCTIVITY, 0);
        install("com.zz.shooter", ApplicationInfo.CATEGORY_GAME, 0);
        install("com.aa.system", ApplicationInfo.CATEGORY_UNDEFINED, ApplicationInfo.FLAG_SYSTEM);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onCrosshairClicked(null);
        shadowOf(Looper.getMainLooper()).idle();
        AppPickerDialog picker = main.customCrosshairDialog;
        RecyclerView chips = picker.list;
        // Clicking the last chip opens the app list as a child fragment tagged "this".
        chips.getChildAt(chips.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppPickerDialog.AppListFragment appList =
                (AppPickerDialog.AppListFragment) picker.getChildFragmentManager().findFragmentByTag("this");
        // Polls at most 250 times at 20 ms, about 5 s, idling the main looper each time so results
        // posted from the loading thread get delivered; it stops as soon as the spinner hides.
        for (int i = 0; i < 250 && appList.progress.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, appList.apps.size());
        assertEquals("com.zz.shooter", ((AppInfo) appList.apps.get(0)).getPackageName());

        ((AppSwitchViewHolder) appList.list.findViewHolderForAdapterPosition(1)).switchView.performClick();
        // Clicking the title closes the list, which saves the apps switched on.
        appList.title.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<AppInfo> saved = CrossHairSettings.getInstance().getSelectedApps();
        assertEquals(1, saved.size());
        assertEquals("com.aa.notes", saved.get(0).getPackageName());
        assertEquals(3, picker.list.getAdapter().getItemCount());

        // Closed again before the apps have loaded, the sheet keeps the saved choice
        CountDownLatch hold = new CountDownLatch(1);
        for (int i = 0; i < 4; i++) {
            // Each task waits on hold until countDown, occupying the executor the test expects the
            // list's load to run on.
            ApiLevelHelper.executor.execute(() -> {
                try {
                    hold.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            });
        }
        chips.getChildAt(chips.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppPickerDialog.AppListFragment loading =
                (AppPickerDialog.AppListFragment) picker.getChildFragmentManager().findFragmentByTag("this");
        loading.title.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        hold.countDown();
        // Waits for the delayed load to finish, so anything it would save is in place before the
        // check.
        for (int i = 0; i < 250 && loading.progress.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        saved = CrossHairSettings.getInstance().getSelectedApps();
        assertEquals(1, saved.size());
        assertEquals("com.aa.notes", saved.get(0).getPackageName());
    }

    private static void install(String packageName, int category, int flags) {
        ApplicationInfo info = new ApplicationInfo();
        info.packageName = packageName;
        info.category = category;
        info.flags = flags;
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = info;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(packageInfo);
    }
}
