/*
 * Builds the custom crosshair Room database on first use and stores it in a static field shared by
 * every repository. Each instance keeps that database's DAO.
 */
package app.data;

import android.content.Intent;

import androidx.room.MultiInstanceInvalidationService;

import java.util.List;

import app.App;
import app.crosshair.dao.BillingClient;
import z3.room.CustomCrosshairRoomDatabase;
import z3.room.model.CustomCrosshair;
import androidx.room.Room;
import androidx.room.RoomDatabase;

public final class CustomCrosshairRepository extends BaseRepository {
	public List<CustomCrosshair> crosshairs;
	public final BillingClient dao;

	public CustomCrosshairRepository(App application) {
		// Lazily create the shared database instance (double-checked locking)
		if (CustomCrosshairRoomDatabase.instance == null) {
			Class<CustomCrosshairRoomDatabase> databaseClass = CustomCrosshairRoomDatabase.class;
			synchronized (databaseClass) {
				if (CustomCrosshairRoomDatabase.instance == null) {
					// The file name custom_crosshair_database must stay stable, or Room opens a
					// new empty file and earlier data is not seen.
					RoomDatabase.Builder<CustomCrosshairRoomDatabase> builder = Room.databaseBuilder(application.getApplicationContext(), databaseClass, "custom_crosshair_database");
					builder.enableMultiInstanceInvalidation();
					CustomCrosshairRoomDatabase.instance = (CustomCrosshairRoomDatabase) builder.build();
				}
			}
		}
		// Read after the lock block, so dao is set even when another thread built the database.
		this.dao = CustomCrosshairRoomDatabase.instance.getCustomCrosshairDao();
	}
}
