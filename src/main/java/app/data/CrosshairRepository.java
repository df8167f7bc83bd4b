/*
 * Builds the crosshair Room database on first use and stores it in a static field shared by every
 * repository. Each instance keeps that database's DAO.
 */
package app.data;

import android.content.Intent;

import androidx.room.MultiInstanceInvalidationService;

import java.util.List;

import app.App;
import app.crosshair.dao.SeekBarListener;
import z3.room.CrosshairRoomDatabase;
import z3.room.model.Crosshair;
import androidx.room.Room;
import androidx.room.RoomDatabase;

public final class CrosshairRepository extends BaseRepository {
	public List<Crosshair> crosshairs;
	public final SeekBarListener dao;

	public CrosshairRepository(App application) {
		// Lazily create the shared database instance (double-checked locking)
		if (CrosshairRoomDatabase.instance == null) {
			Class<CrosshairRoomDatabase> databaseClass = CrosshairRoomDatabase.class;
			synchronized (databaseClass) {
				if (CrosshairRoomDatabase.instance == null) {
					RoomDatabase.Builder<CrosshairRoomDatabase> builder = Room.databaseBuilder(application.getApplicationContext(), databaseClass, "crosshair_database");
					// Multi-instance invalidation lets writes made through another instance of
					// this database file invalidate queries here.
					builder.enableMultiInstanceInvalidation();
					CrosshairRoomDatabase.instance = (CrosshairRoomDatabase) builder.build();
				}
			}
		}
		// Read after the lock block, so dao is set even when another thread built the database.
		this.dao = CrosshairRoomDatabase.instance.getCrosshairDao();
	}
}
