package app.crosshair.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * Writes one entity through the adapters of a DAO, using the connection passed to invoke. kind 0
 * inserts a CustomCrosshair, 1 updates one, and any other value inserts a preset Crosshair.
 */
public final class CrosshairUpdateStatement implements Function1 {
    public final Object dao;
    public final Object entity;
    public final int kind;

    public CrosshairUpdateStatement(Object dao, Object entity, int kind) {
        this.dao = dao;
        this.entity = entity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object connection) {
        switch (this.kind) {
            case 0:
                ((BillingClient) this.dao).insertAdapter.insert((SQLiteConnection) connection, this.entity);
                return null;
            case 1:
                ((BillingClient) this.dao).updateAdapter.handle((SQLiteConnection) connection, this.entity);
                return null;
            default:
                ((SeekBarListener) this.dao).insertAdapter.insert((SQLiteConnection) connection, this.entity);
                return null;
        }
    }
}
