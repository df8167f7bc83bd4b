package app.clicks;

import app.crosshair.dao.SeekBarListener;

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
        this.dao.deleteAll();
    }
}
