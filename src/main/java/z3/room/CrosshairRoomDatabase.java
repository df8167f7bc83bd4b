/*
 * Declares a Room database whose one accessor returns a SeekBarListener, with a static holder for
 * a shared instance and a static four-thread executor.
 */
package z3.room;

import app.crosshair.dao.SeekBarListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.room.RoomDatabase;

public abstract class CrosshairRoomDatabase extends RoomDatabase {
    public static volatile CrosshairRoomDatabase instance;
    public static final ExecutorService executor = Executors.newFixedThreadPool(4);

    public abstract SeekBarListener getCrosshairDao();
}
