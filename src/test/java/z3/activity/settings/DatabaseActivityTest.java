/*
 * Loads one preset crosshair, then checks that the database screen reports one crosshair in the
 * preset database and none in the custom one. It also checks that its two buttons each empty one
 * database and remove its file. Database work runs on the repositories' shared executor and posts
 * text back to the main thread, so the test polls both sides until they settle.
 */
package z3.activity.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.App;
import app.Host;
import app.data.BaseRepository;
import app.data.CrosshairRepository;
import z3.room.CrosshairRoomDatabase;
import z3.room.CustomCrosshairRoomDatabase;
import z3.room.model.Crosshair;

/** J18: the database screen shows what both databases hold, and its buttons clear them. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseActivityTest {

    // Not the databases of another test's app
    @Before
    public void setUp() {
        // Clearing both singletons makes the first use in this test reopen each database, which
        // tearDown then closes again.
        CrosshairRoomDatabase.instance = null;
        CustomCrosshairRoomDatabase.instance = null;
    }

    @After
    public void tearDown() {
        CrosshairRoomDatabase.instance.close();
        CrosshairRoomDatabase.instance = null;
        CustomCrosshairRoomDatabase.instance.close();
        CustomCrosshairRoomDatabase.instance = null;
    }

    @Test
    public void showsCountsAndClearsBothDatabases() throws Exception {
        Host.bindRoomService();
        Crosshair preset = new Crosshair();
        preset.setName("Dot");
        // get() blocks until the insert has run, so the screen opens on a database that already
        // holds the preset.
        BaseRepository.executor.submit(() -> new CrosshairRepository(App.instance).dao.insert(preset)).get();

        DatabaseActivity screen = Robolectric.buildActivity(DatabaseActivity.class).setup().get();
        assertTrue(eventually(() -> screen.countText.getText().toString().startsWith("1 crosshairs")));
        assertTrue(eventually(() -> screen.sizeText.getText().toString().startsWith("0 crosshairs")));

        screen.backup_button.performClick();
        assertTrue(eventually(DatabaseActivityTest::idle));
        assertTrue(BaseRepository.executor.submit(() -> screen.crosshairRepository.dao.getAll().isEmpty()).get());
        // backup_button empties the preset table and also deletes its database file, while the
        // custom file stays.
        assertFalse(screen.getDatabasePath("crosshair_database").exists());
        assertTrue(screen.getDatabasePath("custom_crosshair_database").exists());
        screen.restore_button.performClick();
        // Checked before any waiting: the custom file is already gone when the click returns, and
        // only then is the executor drained.
        assertFalse(screen.getDatabasePath("custom_crosshair_database").exists());
        assertTrue(eventually(DatabaseActivityTest::idle));
    }

    // No work of the screen is left on the repositories' executor.
    private static boolean idle() {
        ThreadPoolExecutor executor = (ThreadPoolExecutor) BaseRepository.executor;
        return executor.getActiveCount() == 0 && executor.getQueue().isEmpty();
    }

    // The work posts its text to the main thread.
    private static boolean eventually(Callable<Boolean> check) throws Exception {
        // Up to 250 rounds of 20 ms, about five seconds, before giving up with false.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (check.call()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }
}
