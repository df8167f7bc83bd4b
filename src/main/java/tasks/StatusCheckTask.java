package tasks;

import java.util.concurrent.Callable;

import app.data.CrosshairRepository;

/**
 * Checked on a worker thread before the preset crosshairs are read. Kind 1 answers whether the
 * crosshair table exists in the repository's database.
 */
public final class StatusCheckTask implements Callable<Boolean> {
    public final CrosshairRepository repository;
    public final int kind;

    public StatusCheckTask(CrosshairRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public final Boolean call() {
        return repository.dao.tableExists();
    }
}
