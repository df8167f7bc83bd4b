package z3.room;

import dao.CustomCrosshairDao;

import x0.z_2;

public abstract class CustomCrosshairRoomDatabase extends z_2 {
    public static volatile CustomCrosshairRoomDatabase instance;

    public abstract CustomCrosshairDao getCustomCrosshairDao();
}
