// Stands in for the SQLite store's pending operation (a library class R8 merged into the app's
// Q_2) that the merged library branch of SwitchSupplier runs on the opened database.
package app.storage;

import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.functions.Function1;

public class DatabaseOperation {
    /** The store's connections the database is opened from. */
    public Object c;
    /** The work to run on the database. */
    public Function1<SQLiteDatabase, Object> block;

    public Object K(SQLiteDatabase database) {
        return block.invoke(database);
    }
}
