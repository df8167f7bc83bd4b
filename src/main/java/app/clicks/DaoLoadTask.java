package app.clicks;

import app.crosshair.dao.CrosshairStatementRunner;
import app.crosshair.dao.SeekBarListener;
import app.support.SupportHelper;
import z3.room.CrosshairRoomDatabase_Impl;

/**
 * Runs one change on the preset crosshair table through the DAO, on the calling thread. Kind 4
 * deletes every preset, before the catalogue is loaded again.
 */
public final class DaoLoadTask implements Runnable {
    public final int kind;
    public final SeekBarListener dao;

    public DaoLoadTask(SeekBarListener dao, int kind) {
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final void run() {
        CrosshairRoomDatabase_Impl database = (CrosshairRoomDatabase_Impl) this.dao.db;
        SupportHelper.runQuery(database, false, true, new CrosshairStatementRunner(0));
    }
}
