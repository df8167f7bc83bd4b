package app.crosshair.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import java.util.List;

import z3.room.model.CustomCrosshair;

/**
 * DAO of custom_ch_table, the user's own crosshairs, keyed by name. Every call runs on the calling
 * thread, which must not be the main thread.
 */
public final class BillingClient {
    public final RoomDatabase database;
    // INSERT OR IGNORE: a crosshair under a taken name is not saved.
    public final CrosshairInsertAdapter insertAdapter;
    public final CustomCrosshairUpdateAdapter updateAdapter;

    public BillingClient(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new CrosshairInsertAdapter(1);
        this.updateAdapter = new CustomCrosshairUpdateAdapter();
    }

    public final void insert(CustomCrosshair crosshair) {
        DBUtil.performBlocking(this.database, false, true, new CrosshairUpdateStatement(this, crosshair, 0));
    }

    public final void update(CustomCrosshair crosshair) {
        DBUtil.performBlocking(this.database, false, true, new CrosshairUpdateStatement(this, crosshair, 1));
    }

    public final List getAll() {
        return (List) DBUtil.performBlocking(this.database, true, false, new CrosshairStatementRunner(3));
    }

    // Null when no row has this name.
    public final CustomCrosshair getByName(String name) {
        return (CustomCrosshair) DBUtil.performBlocking(this.database, true, false, new CustomCrosshairByName(name, 0));
    }

    public final int countByName(String name) {
        return (Integer) DBUtil.performBlocking(this.database, true, false, new CustomCrosshairByName(name, 2));
    }

    public final void deleteByName(String name) {
        DBUtil.performBlocking(this.database, false, true, new CustomCrosshairByName(name, 1));
    }
}
