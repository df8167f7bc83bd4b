// Stands in for the renamed handle datatransport's event store opens cursors on.
package database;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseHandle {
    public final SQLiteDatabase database;

    public DatabaseHandle(SQLiteDatabase database) {
        this.database = database;
    }
}
