// Stands in for Firebase datatransport's reader of log_event_dropped rows into client metrics.
package persistence;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import metrics.ClientMetrics;
import shared.DataHolder;

public final class MetricsRowReader implements Function<Cursor, Object> {
    public final EventStore store;
    public final int kind;
    public final Map<Object, Object> counts;
    public final DataHolder builder;

    public MetricsRowReader(EventStore store, int kind, Map<Object, Object> counts, DataHolder builder) {
        this.store = store;
        this.kind = kind;
        this.counts = counts;
        this.builder = builder;
    }

    // Sums events_dropped_count per log source and reason.
    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Cursor cursor) {
        while (cursor.moveToNext()) {
            String key = cursor.getString(0) + "/" + cursor.getInt(1);
            Long count = (Long) counts.get(key);
            counts.put(key, (count == null ? 0L : count) + cursor.getLong(2));
        }
        List<Object> metrics = (List<Object>) builder.second;
        metrics.addAll(counts.entrySet());
        // ClientMetrics here holds only the gathered entries; datatransport's also carries a time
        // window and storage metrics.
        return new ClientMetrics(new ArrayList<>(metrics));
    }
}
