/*
 * Concrete Room database bound to crosshair_table. It builds an invalidation tracker for that
 * table, hands schema opening to CrosshairSchemaCallback, and reports no auto-migrations or
 * migration specs. It creates one SeekBarListener lazily on first request and reuses it for every
 * later call.
 */
package z3.room;

import crosshair.db.CrosshairSchemaCallback;

import app.crosshair.dao.SeekBarListener;

import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;

public final class CrosshairRoomDatabase_Impl extends CrosshairRoomDatabase {
    public static final int VERSION = 0;
    public volatile SeekBarListener daoInstance;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // The two empty maps register no shadow tables or views, so the tracker follows only
        // crosshair_table.
        return new InvalidationTracker(this, hashMap, hashMap2, "crosshair_table");
    }

    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        return new CrosshairSchemaCallback(this);
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        // SeekBarListener is listed with an empty list, meaning it needs no type converters
        // supplied when the database is built.
        hashMap.put(SeekBarListener.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final void clearAllTables() {
        // Deletes every row of crosshair_table; false tells Room there are no foreign keys to
        // defer while clearing.
        performClear(false, "crosshair_table");
    }

    // Lets the schema callback start invalidation tracking on the opened connection.
    public final void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    @Override
    public final SeekBarListener getCrosshairDao() {
        // The unlocked volatile read serves repeat calls quickly. The second null check inside the
        // lock keeps two threads that both saw null from each building their own SeekBarListener.
        if (daoInstance != null) {
            return daoInstance;
        }
        synchronized (this) {
            if (daoInstance == null) {
                daoInstance = new SeekBarListener(this);
            }
            return daoInstance;
        }
    }
}
