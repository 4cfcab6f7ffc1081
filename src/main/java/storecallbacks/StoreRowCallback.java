/*
 * Reads cursor rows of source, reason code and count into nested totals. It then fills the shared
 * MetricsBuilder with those totals, a time window and the database size before building.
 */
package storecallbacks;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Range;

import eventstore.LocalEventStore;
import healthmetrics.DropReason;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import support.MetricsBuilder;

// Kind 4 sums the drop rows per log source and reason and returns the built metrics.
public final class StoreRowCallback implements Function<Cursor, Object> {
    public final LocalEventStore store;
    public final Map<String, Map<DropReason, Long>> map;
    public final MetricsBuilder builder;
    public final int kind;

    public StoreRowCallback(LocalEventStore store, Map<String, Map<DropReason, Long>> map, MetricsBuilder builder, int kind) {
        this.store = store;
        this.map = map;
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public Object apply(Cursor cursor) {
        while (cursor.moveToNext()) {
            // Columns are 0 source, 1 reason code and 2 count. LinkedHashMap keeps reasons in
            // first-seen order, and merge with Long::sum adds repeats: rows (clicks, r, 2) and
            // (clicks, r, 3) give clicks r=5.
            map.computeIfAbsent(cursor.getString(0), k -> new LinkedHashMap<>())
                    .merge(DropReason.of(cursor.getInt(1)), cursor.getLong(2), Long::sum);
        }
        // The builder's sourceMetrics list must already exist, since this callback only adds to
        // it. The entries added are the map's own entries.
        builder.sourceMetrics.addAll(map.entrySet());
        SQLiteDatabase db = store.getDatabase();
        // The window runs from the stored last upload time to the store clock's current time.
        // longForQuery needs the state table to return a row.
        builder.window = new Range<>(DatabaseUtils.longForQuery(db, "SELECT last_metrics_upload_ms FROM global_log_event_state", null),
                store.clock.getTime());
        // Page count times page size gives the database file size in bytes.
        builder.globalMetrics = DatabaseUtils.longForQuery(db, "PRAGMA page_count", null) * db.getPageSize();
        return builder.build();
    }
}
