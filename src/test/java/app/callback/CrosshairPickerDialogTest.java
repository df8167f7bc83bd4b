/*
 * Checks the preset picker against a local catalogue server. basicPage starts that server with a
 * given JSON file, clears the stored settings, drops the Room singleton, points catalogueBaseUrl
 * at the server and builds MainActivity to reach the BASIC page. openPicker opens the dialog, and
 * await keeps polling while the catalogue, download and Room work run on other threads. basicPage
 * sets the server field and tearDown stops it, so each test must call basicPage before anything
 * else.
 */
package app.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import app.App;
import app.CrossHairSettings;
import app.Host;
import app.clicks.CrosshairFragment;
import app.data.BaseRepository;
import app.data.CrosshairRepository;
import catalogue.CatalogueServer;
import z3.activity.MainActivity;
import z3.room.CrosshairRoomDatabase;

/** The preset picker downloads the catalogue into Room, lists it and gives the pick to the BASIC tab (J9). */
@RunWith(RobolectricTestRunner.class)
public class CrosshairPickerDialogTest {
    private HttpServer server;

    @After
    public void tearDown() {
        // A delay of 0 closes the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void downloadedPresetsAreStoredAndAPickShowsInThePreview() throws Exception {
        CrosshairFragment page = basicPage(Paths.get("stubs", "catalogue", "catalogue.json"));
        CrossHairSettings settings = CrossHairSettings.getInstance();

        // Room is empty: the picker asks the catalogue and offers the download in its snackbar.
        CrosshairPickerDialog picker = openPicker(page);
        // The model and its pending field are filled from another thread. The test polls until
        // both exist, because the snackbar action is reached through them.
        await(() -> picker.model != null && picker.model.pending != null);
        // Clicking the snackbar's action view starts the download. The test sees it finish only
        // through the crosshair_db_loaded flag.
        picker.model.navigator.layout.getActionView().performClick();
        await(() -> settings.prefs.getBoolean("crosshair_db_loaded", false));
        CrosshairRepository repository = new CrosshairRepository(App.instance);
        // The DAO is read on the repositories' executor because Room refuses queries on the main
        // thread by default. get() blocks until the row count comes back.
        assertEquals(6, BaseRepository.executor.submit(() -> repository.dao.getAll()).get().size());
        assertEquals(6, picker.items.size());

        // Row 2 is the third attached child. The pick is made through a real down/up touch pair
        // rather than a direct click.
        tap(picker, 2);
        assertNotNull(page.backlitBitmap);
        assertEquals(2, settings.prefs.getInt("selectedCrosshairPosition", -1));
        picker.dismiss();

        // Opened again, the picker lists the stored presets; the same catalogue offers nothing new.
        CrosshairPickerDialog again = openPicker(page);
        // The real sleep gives the background catalogue check time to answer before the looper
        // runs what it posted. A null model means no download was offered.
        await(() -> again.items.size() == 6);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(again.model);
    }

    @Test
    public void aPresetWhoseImageFailsIsLeftOutAndTheRestLoad() throws Exception {
        Path data = Files.createTempFile("catalogue", ".json");
        // The first entry's url is served by nothing, so its image download fails; the test
        // expects the second to load.
        Files.writeString(data, "{\"app.crosshair\": [{\"name\": \"Lost\", \"tag\": \"classic\", \"url\": \"/missing.png\"},"
                + " {\"name\": \"Cross 2\", \"tag\": \"classic\", \"url\": \"/images/2.png\"}]}");
        CrosshairPickerDialog picker = openPicker(basicPage(data));
        await(() -> picker.model != null && picker.model.pending != null);
        picker.model.navigator.layout.getActionView().performClick();
        await(() -> CrossHairSettings.getInstance().prefs.getBoolean("crosshair_db_loaded", false));
        // Only the preset whose image loaded is listed, and the list takes input again afterwards.
        assertEquals(1, picker.items.size());
        assertTrue(picker.list.isEnabled());
    }

    private CrosshairFragment basicPage(Path catalogue) throws Exception {
        // Port 0 lets the system choose a free port, which is read back below for the base URL.
        server = CatalogueServer.start(0, catalogue);
        CrossHairSettings settings = CrossHairSettings.getInstance();
        settings.prefs.edit().clear().commit();
        // Each test starts on its own empty crosshair_database, not on one an earlier test opened.
        CrosshairRoomDatabase.instance = null;
        // The URL is stored before the activity is built, and the picker opened later asks this
        // server.
        settings.editor.putString("catalogueBaseUrl", "http://localhost:" + server.getAddress().getPort() + "/").apply();
        Host.bindRoomService();
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (CrosshairFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
    }

    private static CrosshairPickerDialog openPicker(CrosshairFragment page) {
        // The click opens the picker as a child fragment, and idling runs that transaction.
        page.colorCard.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (CrosshairPickerDialog) page.getChildFragmentManager().findFragmentByTag("");
    }

    private static void tap(CrosshairPickerDialog picker, int row) {
        View child = picker.list.getChildAt(row);
        float x = child.getLeft() + child.getWidth() / 2f;
        // The touch lands at the row's centre, in the list's coordinates.
        float y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        picker.list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down at the same point, so it counts as a tap.
        picker.list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The catalogue, Glide and Room answer on other threads; the main looper runs what they post.
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 100 times, each with 100 ms of real sleep and 100 ms of looper time. That
        // gives about 10 s before the timeout.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
