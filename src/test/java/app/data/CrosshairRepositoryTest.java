/*
 * Tests the preset crosshair table through CrosshairRepository's dao. Each call runs on
 * BaseRepository.executor, and the test thread waits for its result. setUp builds a repository on
 * App.instance. tearDown closes the shared CrosshairRoomDatabase.instance and sets it to null, so
 * that no later test gets the closed database back through that field.
 */
package app.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.App;
import z3.room.CrosshairRoomDatabase;
import z3.room.model.Crosshair;

/** The preset crosshairs in crosshair_database, as the picker fills and the database screen clears them. */
@RunWith(RobolectricTestRunner.class)
public class CrosshairRepositoryTest {
    private CrosshairRepository repository;

    @Before
    public void setUp() {
        repository = new CrosshairRepository(App.instance);
    }

    @After
    public void tearDown() {
        CrosshairRoomDatabase.instance.close();
        CrosshairRoomDatabase.instance = null;
    }

    @Test
    public void insertedPresetsAreListed() throws Exception {
        insert(preset(0, "Dot"));
        insert(preset(1, "Cross"));

        List<Crosshair> all = background(() -> repository.dao.getAll());
        assertEquals(2, all.size());
        // Index 1 holding Cross relies on getAll returning rows by id or by insertion order; both
        // put id 1 second.
        assertEquals("Cross", all.get(1).getName());
        assertArrayEquals(new byte[] {1, 2, 3}, all.get(1).getImageData());
        assertTrue(all.get(1).isPremium());
    }

    @Test
    public void aPresetSavedAgainReplacesTheRowWithItsId() throws Exception {
        insert(preset(0, "Dot"));
        // The same id is inserted twice, and the test expects the second row to overwrite the
        // first rather than fail on the duplicate key.
        insert(preset(0, "Circle"));

        assertEquals("Circle", background(() -> repository.dao.getById(0)).getName());
    }

    @Test
    public void clearingRemovesEveryPreset() throws Exception {
        insert(preset(0, "Dot"));
        background(() -> {
            repository.dao.deleteAll();
            return null;
        });

        assertTrue(background(() -> repository.dao.getAll()).isEmpty());
        // deleteAll must empty the table but not drop it.
        assertTrue(background(() -> repository.dao.tableExists()));
    }

    private void insert(Crosshair crosshair) throws Exception {
        background(() -> {
            repository.dao.insert(crosshair);
            return null;
        });
    }

    // Room refuses queries on the main thread, so they run on the repositories' executor.
    private static <T> T background(Callable<T> query) throws Exception {
        // get() blocks until the query finishes and rethrows any failure wrapped in an
        // ExecutionException, so a failing dao call fails the test.
        return BaseRepository.executor.submit(query).get();
    }

    /**
     * Every preset gets the same URL pattern, bytes and premium flag, so only the id and the name
     * tell two rows apart.
     */
    private static Crosshair preset(int id, String name) {
        Crosshair crosshair = new Crosshair();
        crosshair.setId(id);
        crosshair.setName(name);
        crosshair.setUrl("https://example.invalid/" + name + ".png");
        crosshair.setImageData(new byte[] {1, 2, 3});
        crosshair.setPremium(true);
        return crosshair;
    }
}
