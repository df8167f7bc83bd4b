/*
 * Declares a Room database whose one accessor returns a BillingClient, with a static holder for
 * its instance.
 */
package z3.room;

import app.crosshair.dao.BillingClient;

import androidx.room.RoomDatabase;

public abstract class CustomCrosshairRoomDatabase extends RoomDatabase {
    public static volatile CustomCrosshairRoomDatabase instance;

    public abstract BillingClient getCustomCrosshairDao();
}
