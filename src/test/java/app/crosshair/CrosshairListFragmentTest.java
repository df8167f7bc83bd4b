/*
 * Checks the CUSTOM tab's list of saved crosshairs and the two buttons on each row. A crosshair is
 * saved through the repositories' shared executor before MainActivity opens. While the tab opens,
 * every worker is held on a latch, so the list loads only after the first main-thread pass. settle
 * then drains the executor and the main looper. The edit button must start GenerateActivity for a
 * result, and apply goes through the app picker to OverlayService. tearDown closes the Room
 * singleton and clears it, so the next test opens a new database.
 */
package app.crosshair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import app.App;
import app.Host;
import app.R;
import app.callback.AppPickerDialog;
import app.data.BaseRepository;
import app.data.CrosshairSaveTask;
import app.data.CustomCrosshairRepository;
import app.service.OverlayService;
import crosshairlist.CrosshairViewHolder;
import z3.activity.MainActivity;
import z3.fragment.GenerateActivity;
import z3.room.CustomCrosshairRoomDatabase;
import z3.room.model.CustomCrosshair;

/** J14: the CUSTOM tab lists the saved crosshairs; a row's buttons edit it or start the overlay with it. */
@RunWith(RobolectricTestRunner.class)
public class CrosshairListFragmentTest {

    @After
    public void tearDown() {
        CustomCrosshairRoomDatabase.instance.close();
        CustomCrosshairRoomDatabase.instance = null;
    }

    @Test
    public void listsTheSavedCrosshairsWithEditAndApply() throws Exception {
        Host.bindRoomService();
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(App.instance).grantPermissions("android.permission.POST_NOTIFICATIONS");
        CustomCrosshair saved = new CustomCrosshair();
        saved.name = "Sniper";
        // get() blocks until the save has finished, so the row exists before the activity queries
        // it.
        BaseRepository.executor.submit(new CrosshairSaveTask(new CustomCrosshairRepository(App.instance), saved, 0)).get();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The four workers wait while the tab opens, so the list loads after its first main-thread pass.
        CountDownLatch release = new CountDownLatch(1);
        for (int i = 0; i < 4; i++) {
            // Each task holds one worker on the latch, so the list's query waits in the queue
            // behind them.
            BaseRepository.executor.execute(() -> {
                try {
                    release.await();
                } catch (InterruptedException e) {
                    // The interrupt flag is set again so the worker thread still sees it.
                    Thread.currentThread().interrupt();
                }
            });
        }
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // The tab switch's main-thread work runs while no worker can answer.
        shadowOf(Looper.getMainLooper()).idle();
        // Opening the latch lets the queued query run, and settle waits for it and for what it
        // posts.
        release.countDown();
        settle();
        CrosshairListFragment list = (CrosshairListFragment) main.getSupportFragmentManager().findFragmentByTag("f1");
        // A hidden empty view means the query returned at least one row.
        assertEquals(View.GONE, list.emptyView.getVisibility());
        CrosshairViewHolder row = row(list.recyclerView, 0);
        assertEquals("Sniper", row.nameView.getText().toString());

        row.editButton.performClick();
        // The edit is started for a result and carries the crosshair's name as settings_id.
        Intent edit = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(GenerateActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("Sniper", edit.getStringExtra("settings_id"));
        assertTrue(edit.getBooleanExtra("crosshairEditMode", false));

        // Apply asks which app to open with the overlay; "No app" starts it at once.
        row.applyButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppPickerDialog picker = (AppPickerDialog) main.getSupportFragmentManager().findFragmentByTag("this");
        row(picker.list, 0).itemView.performClick();
        // Looper time is moved on by a second so that delayed work from the pick also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // The test searches every started service, because only the OverlayService intent carries
        // crosshair_id.
        Intent overlay = shadowOf(App.instance).getAllStartedServices().stream()
                .filter(intent -> intent.getComponent().getClassName().equals(OverlayService.class.getName()))
                .findFirst().get();
        assertEquals("Sniper", overlay.getStringExtra("crosshair_id"));
    }

    private static <T extends RecyclerView.ViewHolder> T row(RecyclerView view, int position) {
        // Measuring and laying out by hand at 1000×2000 makes the RecyclerView bind its rows
        // without a window pass. The unchecked cast returns the holder as the caller's type.
        view.measure(1000, 2000);
        view.layout(0, 0, 1000, 2000);
        return (T) view.findViewHolderForAdapterPosition(position);
    }

    // Waits for the repositories' executor, then runs what it posted to the main thread.
    private static void settle() throws Exception {
        // The cast throws ClassCastException unless the shared executor is a ThreadPoolExecutor.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) BaseRepository.executor;
        do {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        } while (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty());
        // A final idle runs whatever the last task posted after the pool went quiet.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
