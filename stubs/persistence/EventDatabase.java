// Stands in for datatransport's SQLiteEventStore, renamed: events, their metadata and the
// dropped-event counts in a small SQLite database.
package persistence;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import metrics.DropReason;
import transport.EventContext;

public final class EventDatabase extends SQLiteOpenHelper {
    public final EventStoreConfig config;

    public EventDatabase(Context context, EventStoreConfig config) {
        super(context, "com.google.android.datatransport.events", null, 1);
        this.config = config;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The schema is smaller here than in datatransport, whose store also keeps transport
        // contexts and each event's timestamps, attempt count and code.
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, payload BLOB NOT NULL)");
        db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL)");
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count BIGINT NOT NULL, PRIMARY KEY(log_source, reason))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    /** The oldest events of the context's backend and priority, at most limit of them. */
    public List<StoredEvent> loadEvents(SQLiteDatabase db, EventContext context, int limit) {
        List<StoredEvent> events = new ArrayList<>();
        Cursor cursor = db.query("events", new String[]{"_id", "payload"}, "backend_name = ? AND priority = ?",
                new String[]{context.backendName, String.valueOf(context.priority.ordinal())}, null, null, "_id",
                String.valueOf(limit));
        try {
            while (cursor.moveToNext()) {
                // Each loaded event gets an empty metadata map in this stub; datatransport's store
                // also reads the event's event_metadata rows.
                events.add(new StoredEvent(cursor.getLong(0), context, new EventInternal(cursor.getBlob(1), new HashMap<>())));
            }
        } finally {
            cursor.close();
        }
        return events;
    }

    /** Adds count to the events dropped for the log source with that reason. */
    public void recordDropped(long count, DropReason reason, String logSource) {
        // The select and the insert or update run without a transaction here, unlike
        // datatransport, which wraps them in one.
        SQLiteDatabase db = getDatabase();
        String[] key = {logSource, String.valueOf(reason.ordinal())};
        long dropped = -1;
        Cursor cursor = db.query("log_event_dropped", new String[]{"events_dropped_count"}, "log_source = ? AND reason = ?",
                key, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                dropped = cursor.getLong(0);
            }
        } finally {
            cursor.close();
        }
        ContentValues values = new ContentValues();
        if (dropped < 0) {
            values.put("log_source", logSource);
            values.put("reason", reason.ordinal());
            values.put("events_dropped_count", count);
            db.insert("log_event_dropped", null, values);
        } else {
            values.put("events_dropped_count", dropped + count);
            db.update("log_event_dropped", values, "log_source = ? AND reason = ?", key);
        }
    }

    /** The ids as an SQL list, e.g. (3,7,9). */
    public static String toIdList(Iterable<?> ids) {
        StringBuilder builder = new StringBuilder("(");
        for (Object id : ids) {
            if (builder.length() > 1) {
                builder.append(',');
            }
            builder.append(id);
        }
        return builder.append(')').toString();
    }
}
