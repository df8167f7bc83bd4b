/*
 * Tests the user's saved crosshairs through CustomCrosshairRepository's dao. Writes go through
 * CrosshairSaveTask, and the other dao calls are queries; both run on BaseRepository.executor
 * while the test thread waits for the result. The task's int kind picks the write, as the tests
 * expect it: 0 is a first save that leaves an existing crosshair of the same name untouched, and 1
 * is an update that overwrites it. tearDown closes the shared CustomCrosshairRoomDatabase.instance
 * and sets it to null before the next test.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.App;
import z3.room.CustomCrosshairRoomDatabase;
import z3.room.model.CustomCrosshair;

/** The user's own crosshairs in custom_crosshair_database, as the editor and the list keep them. */
@RunWith(RobolectricTestRunner.class)
public class CustomCrosshairRepositoryTest {
    private CustomCrosshairRepository repository;

    @Before
    public void setUp() {
        repository = new CustomCrosshairRepository(App.instance);
    }

    @After
    public void tearDown() {
        CustomCrosshairRoomDatabase.instance.close();
        CustomCrosshairRoomDatabase.instance = null;
    }

    @Test
    public void savedCrosshairReadsBackByNameWithItsSettings() throws Exception {
        save(crosshair("Sniper", 12), 0);

        CustomCrosshair read = background(() -> repository.dao.getByName("Sniper"));
        assertEquals("Sniper", read.name);
        assertEquals(12, read.ringRadius);
        // A delta of 0 asks for an exact match; 2.5 is exactly representable as a float, so it
        // survives storage unchanged.
        assertEquals(2.5f, read.ringThickness, 0f);
        assertEquals("DOT", read.dotType);
        assertTrue(read.innerLinesEnabled);
        // The literal 0xFFFF0000 is a negative int, so it matches outerLineColor only if the
        // stored colour keeps the same 32 bits.
        assertEquals(0xFFFF0000, read.outerLineColor);
    }

    @Test
    public void updateOverwritesTheSavedSettings() throws Exception {
        save(crosshair("Sniper", 12), 0);
        // Kind 1 marks this second save as an update of the crosshair already named Sniper.
        save(crosshair("Sniper", 30), 1);

        // The cast unboxes the Integer, so the call matches assertEquals(long, long) and does not
        // compare objects.
        assertEquals(30, (int) background(() -> repository.dao.getByName("Sniper").ringRadius));
    }

    @Test
    public void countsCrosshairsByName() throws Exception {
        save(crosshair("Sniper", 12), 0);

        assertEquals(1, (int) background(() -> repository.dao.countByName("Sniper")));
        assertEquals(0, (int) background(() -> repository.dao.countByName("Shotgun")));
    }

    @Test
    public void deletedCrosshairIsGone() throws Exception {
        save(crosshair("Sniper", 12), 0);
        background(() -> {
            repository.dao.deleteByName("Sniper");
            return null;
        });

        // getByName is expected to return null, not throw, when no row has the name.
        assertNull(background(() -> repository.dao.getByName("Sniper")));
        assertTrue(background(() -> repository.dao.getAll()).isEmpty());
    }

    @Test
    public void aTakenNameDoesNotReplaceTheFirstCrosshair() throws Exception {
        save(crosshair("Sniper", 12), 0);
        // Kind 0 with a name that is already taken must keep the first crosshair, radius 12, and
        // must not add a second row.
        save(crosshair("Sniper", 30), 0);

        assertEquals(1, background(() -> repository.dao.getAll()).size());
        assertEquals(12, (int) background(() -> repository.dao.getByName("Sniper").ringRadius));
    }

    private void save(CustomCrosshair crosshair, int kind) throws Exception {
        // save waits on the task's Future in the same way as background, so a failure in the save
        // task surfaces here.
        BaseRepository.executor.submit(new CrosshairSaveTask(repository, crosshair, kind)).get();
    }

    // Room refuses queries on the main thread, so they run on the repositories' executor.
    private static <T> T background(Callable<T> query) throws Exception {
        return BaseRepository.executor.submit(query).get();
    }

    /**
     * Only these fields are set; every other field keeps CustomCrosshair's own initial value on
     * both the write and the read.
     */
    private static CustomCrosshair crosshair(String name, int ringRadius) {
        CustomCrosshair crosshair = new CustomCrosshair();
        crosshair.name = name;
        crosshair.ringRadius = ringRadius;
        crosshair.ringThickness = 2.5f;
        crosshair.dotType = "DOT";
        crosshair.innerLinesEnabled = true;
        crosshair.outerLineColor = 0xFFFF0000;
        return crosshair;
    }
}
