package app.crosshair.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import java.util.List;

import z3.room.model.Crosshair;

/**
 * DAO of crosshair_table, the preset crosshairs. Every call runs on the calling thread, which must
 * not be the main thread.
 */
public final class SeekBarListener {
    public final RoomDatabase database;
    // INSERT OR REPLACE: saving a preset again overwrites the row with its id.
    public final CrosshairInsertAdapter insertAdapter;

    public SeekBarListener(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new CrosshairInsertAdapter(0);
    }

    public final void insert(Crosshair crosshair) {
        DBUtil.performBlocking(this.database, false, true, new CrosshairUpdateStatement(this, crosshair, 2));
    }

    public final List getAll() {
        return (List) DBUtil.performBlocking(this.database, true, false, new CrosshairStatementRunner(2));
    }

    // Null when no row has this id.
    public final Crosshair getById(int id) {
        return (Crosshair) DBUtil.performBlocking(this.database, true, false, new CrosshairByIdCallable(id));
    }

    public final void deleteAll() {
        DBUtil.performBlocking(this.database, false, true, new CrosshairStatementRunner(0));
    }

    public final boolean tableExists() {
        return (Integer) DBUtil.performBlocking(this.database, true, false, new CrosshairStatementRunner(1)) > 0;
    }
}
