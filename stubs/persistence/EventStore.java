// Stands in for Firebase datatransport's SQLiteEventStore: the events database, its clock and clean-up age.
package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.function.Function;

import metrics.DropReason;

public class EventStore {
    public final SQLiteOpenHelper openHelper;
    public final Clock clock;
    public final Config config;

    public EventStore(SQLiteOpenHelper openHelper, Clock clock, Config config) {
        this.openHelper = openHelper;
        this.clock = clock;
        this.config = config;
    }

    public SQLiteDatabase getDb() {
        return openHelper.getWritableDatabase();
    }

    public static Object withCursor(Cursor cursor, Function<Cursor, Object> reader) {
        try {
            return reader.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public Object inTransaction(Function<SQLiteDatabase, Object> work) {
        SQLiteDatabase db = getDb();
        db.beginTransaction();
        try {
            Object result = work.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    // Adds count to the dropped events of that transport and reason.
    public void recordDropped(int count, DropReason reason, String logSource) {
        // These two statements run outside any transaction here; datatransport updates the dropped
        // count inside one.
        getDb().execSQL("INSERT OR IGNORE INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, 0)",
                new Object[] {logSource, reason.ordinal()});
        getDb().execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                new Object[] {count, logSource, reason.ordinal()});
    }

    public interface Clock {
        long getTime();
    }

    public static class Config {
        public final long cleanUpAgeMs;

        public Config(long cleanUpAgeMs) {
            this.cleanUpAgeMs = cleanUpAgeMs;
        }
    }
}
