package z3.room;

import app.crosshair.dao.SeekBarListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import x0.z_2;

public abstract class CrosshairRoomDatabase extends z_2 {
    public static volatile CrosshairRoomDatabase instance;
    public static final ExecutorService executor = Executors.newFixedThreadPool(4);

    public abstract SeekBarListener getCrosshairDao();
}
