/*
 * Declares an abstract type extending q_2 that hands out a CustomCrosshairDao through
 * billingManager, holds a volatile shared instance and owns a fixed pool of four threads.
 */
package z3.core.widget.crosshair.db.room;

import dao.CustomCrosshairDao;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import s0.q_2;

public abstract class CustomCrosshairRoomDatabase extends q_2 {

    public static volatile CustomCrosshairRoomDatabase instance;

    public abstract CustomCrosshairDao billingManager();

    public static final ExecutorService executor = Executors.newFixedThreadPool(4);
}
