/*
 * Drives the custom crosshair editor from the CUSTOM tab of the main screen. It opens
 * GenerateActivity through the list fragment's result launcher or a row's edit button, works its
 * tabs, slider and menu dialogs, then hands the editor's result back to the list by hand. Each
 * outcome is checked both in the custom database through the repository and in the list the
 * fragment shows. Database work and the name check run on the repositories' shared executor and
 * post back to the main thread, so steps are followed by settle.
 */
package z3.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;

import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import app.App;
import app.Host;
import app.R;
import app.crosshair.CrosshairListFragment;
import app.data.BaseRepository;
import app.data.CrosshairSaveTask;
import app.data.CustomCrosshairRepository;
import crosshairlist.CrosshairViewHolder;
import z3.activity.MainActivity;
import z3.room.CustomCrosshairRoomDatabase;
import z3.room.model.CustomCrosshair;

/** J12 and J13: the editor creates, updates, resets and deletes custom crosshairs of the CUSTOM list. */
@RunWith(RobolectricTestRunner.class)
public class GenerateActivityTest {
    private MainActivity main;
    private CrosshairListFragment list;
    private CustomCrosshairRepository repository;
    /**
     * The start request of the open editor, kept so its result can be delivered under the same
     * intent.
     */
    private ShadowActivity.IntentForResult request;

    @Before
    public void setUp() throws Exception {
        Host.bindRoomService();
        // With overlays allowed, the main screen does not send the user to the permission screen
        // first.
        ShadowSettings.setCanDrawOverlays(true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        settle();
        // f1 is the tag the pager's fragment adapter gives the page with id 1, the list just
        // selected.
        list = (CrosshairListFragment) main.getSupportFragmentManager().findFragmentByTag("f1");
        repository = new CustomCrosshairRepository(App.instance);
    }

    @After
    public void tearDown() {
        CustomCrosshairRoomDatabase.instance.close();
        CustomCrosshairRoomDatabase.instance = null;
    }

    @Test
    public void newCrosshairIsSavedUnderItsNameWithThePreviewSettings() throws Exception {
        GenerateActivity editor = openNew();
        assertEquals(4, editor.tabLayout.getTabCount());
        editor.tabLayout.getTabAt(2).select();
        assertEquals(2, editor.dashboardPager.getCurrentItem());
        editor.lengthSelector.sizeSlider.setValue(30);
        // The length slider drives the preview's ring radius, so 30 on one reads 30 on the other.
        assertEquals(30, editor.previewView.getRingRadius());

        AlertDialog dialog = menuDialog(editor, R.id.action_save);
        name(dialog).setText("Sniper");
        confirm(dialog);
        // A newly saved crosshair finishes the editor with 199.
        assertEquals(199, shadowOf(editor).getResultCode());
        deliver(editor);

        CustomCrosshair saved = background(() -> repository.dao.getByName("Sniper"));
        assertEquals(30, saved.ringRadius);
        // Saving also stores a bitmap of the preview.
        assertNotNull(saved.bitmap);
        assertEquals("Sniper", ((CustomCrosshair) list.crosshairs.get(0)).name);
    }

    @Test
    public void editedCrosshairIsResetUpdatedAndDeleted() throws Exception {
        GenerateActivity editor = openNew();
        editor.lengthSelector.sizeSlider.setValue(12);
        AlertDialog dialog = menuDialog(editor, R.id.action_save);
        name(dialog).setText("Sniper");
        confirm(dialog);
        deliver(editor);

        editor = openEdit();
        assertEquals("Sniper", editor.collapsingToolbar.getTitle().toString());
        assertEquals(12, editor.lengthSelector.sizeSlider.getValue(), 0f);
        editor.lengthSelector.sizeSlider.setValue(40);
        // Reset restores the values last saved, 12, not the 40 just set, in both the slider and
        // the preview.
        confirm(menuDialog(editor, R.id.action_reset));
        assertEquals(12, editor.lengthSelector.sizeSlider.getValue(), 0f);
        assertEquals(12, editor.previewView.getRingRadius());

        editor.lengthSelector.sizeSlider.setValue(40);
        // No name is typed when saving an edited crosshair; it is saved again as Sniper with
        // result 499.
        confirm(menuDialog(editor, R.id.action_save));
        assertEquals(499, shadowOf(editor).getResultCode());
        deliver(editor);
        assertEquals(40, (int) background(() -> repository.dao.getByName("Sniper").ringRadius));
        assertEquals(40, ((CustomCrosshair) list.crosshairs.get(0)).ringRadius);

        editor = openEdit();
        confirm(menuDialog(editor, R.id.action_delete));
        // Deleting finishes with 599, and the list then shows its empty view.
        assertEquals(599, shadowOf(editor).getResultCode());
        deliver(editor);
        assertTrue(background(() -> repository.dao.getAll()).isEmpty());
        assertTrue(list.crosshairs.isEmpty());
        assertEquals(View.VISIBLE, list.emptyView.getVisibility());
    }

    @Test
    public void anEmptyOrTakenNameIsRefused() throws Exception {
        CustomCrosshair taken = new CustomCrosshair();
        taken.name = "Sniper";
        background(() -> {
            // The task runs on the executor thread, so the name is already taken when the editor
            // opens.
            new CrosshairSaveTask(repository, taken, 0).run();
            return null;
        });
        GenerateActivity editor = openNew();
        AlertDialog dialog = menuDialog(editor, R.id.action_save);
        TextView name = name(dialog);
        // An empty name, spaces only and a taken name each get their own error.
        String[][] refusals = {{"", "Name cannot be Empty"}, {"   ", "alphabet or number required"},
                {"Sniper", "Name already exists"}};
        for (String[] refusal : refusals) {
            name.setText(refusal[0]);
            confirm(dialog);
            assertEquals(refusal[1], name.getError().toString());
        }
        assertFalse(editor.isFinishing());
        // The dialog stays open after every refusal, and nothing beyond the first crosshair is
        // stored.
        assertTrue(dialog.isShowing());
        assertEquals(1, background(() -> repository.dao.getAll()).size());
    }

    // The list's result launcher takes the editor's 199, 499 and 599 answers.
    private GenerateActivity openNew() throws Exception {
        // Launched through the fragment's launcher, so the start is recorded on the main activity,
        // where open picks it up.
        list.resultLauncher.launch(new Intent(main, GenerateActivity.class));
        return open();
    }

    // The list row's edit button opens the editor on that crosshair.
    private GenerateActivity openEdit() throws Exception {
        // The list must be laid out before the first row's view holder exists.
        list.recyclerView.measure(1000, 2000);
        list.recyclerView.layout(0, 0, 1000, 2000);
        ((CrosshairViewHolder) list.recyclerView.findViewHolderForAdapterPosition(0)).editButton.performClick();
        return open();
    }

    private GenerateActivity open() throws Exception {
        // Each open consumes the next start request of the main activity.
        request = shadowOf(main).getNextStartedActivityForResult();
        GenerateActivity editor = Robolectric.buildActivity(GenerateActivity.class, request.intent).setup().get();
        settle();
        return editor;
    }

    // The editor's result goes back to the list that asked for it.
    private void deliver(GenerateActivity editor) throws Exception {
        assertTrue(editor.isFinishing());
        // The editor's result reaches the list when fed to the main activity with the original
        // request intent, which routes it to the fragment's launcher.
        shadowOf(main).receiveResult(request.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        settle();
    }

    private static AlertDialog menuDialog(GenerateActivity editor, int item) {
        shadowOf(editor).clickMenuItem(item);
        // The dialog's show listener, which sets up its buttons, runs on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    // A dialog button's listener runs on the main looper; the name check on the executor.
    private static void confirm(AlertDialog dialog) throws Exception {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    private static TextView name(AlertDialog dialog) {
        return dialog.findViewById(R.id.editDialogTextInput);
    }

    /**
     * Blocks until the query has run on the executor, keeping database access off the test thread.
     */
    private static <T> T background(Callable<T> query) throws Exception {
        return BaseRepository.executor.submit(query).get();
    }

    // Waits for the repositories' executor, then runs what it posted to the main thread.
    private static void settle() throws Exception {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) BaseRepository.executor;
        // The first sleep comes before any check, so work submitted just before has time to start
        // and be counted.
        do {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        } while (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty());
        // A last idle runs whatever the final task posted after the loop's last pass.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
