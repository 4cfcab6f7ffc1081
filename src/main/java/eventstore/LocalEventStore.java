/*
 * Stores events with their send context and metadata in SQLite tables created at construction, and
 * records dropped-event counts. persist finds the context row by backend name and priority and
 * inserts it on first use. It then writes the event and one metadata row per entry, all in one
 * transaction, so a failure leaves none of them. inTransaction commits only when its function
 * returns normally, and withCursor always closes its cursor. The metrics state row is seeded with
 * the clock's time when the store is built.
 */
package eventstore;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import healthmetrics.DropReason;

import java.util.Map;
import java.util.function.Function;

import runtime.Event;
import sendcontext.SendContext;

// Event store on an in-memory SQLite database.
public final class LocalEventStore {
    static final String[] SCHEMA = {
        "CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER)",
        "CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER, transport_name TEXT, timestamp_ms INTEGER, payload TEXT)",
        "CREATE TABLE event_metadata (event_id INTEGER REFERENCES events(_id) ON DELETE CASCADE, name TEXT, value TEXT)",
        // One row per recorded drop; the metrics sum them.
        "CREATE TABLE log_event_dropped (log_source TEXT, reason INTEGER, events_dropped_count INTEGER)",
        "CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER)",
    };

    public final Clock clock;
    public final StoreConfig config;
    private final SQLiteDatabase database;

    public LocalEventStore(Clock clock, StoreConfig config) {
        this.clock = clock;
        this.config = config;
        // A null path creates a private in-memory database that is gone once closed.
        database = SQLiteDatabase.create(null);
        // ON DELETE CASCADE on event_metadata needs this, because SQLite leaves foreign keys off
        // by default.
        database.setForeignKeyConstraintsEnabled(true);
        inTransaction(db -> {
            for (String sql : SCHEMA) {
                db.execSQL(sql);
            }
            db.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[]{clock.getTime()});
            return null;
        });
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public static Long findContextId(SQLiteDatabase db, SendContext context) {
        // Returns null when no row matches. The priority is bound as text, and the INTEGER
        // column's affinity converts it before the comparison.
        return (Long) withCursor(db.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = ?",
                new String[]{context.backendName(), String.valueOf(context.priority())}), c -> c.moveToNext() ? c.getLong(0) : null);
    }

    public Object inTransaction(Function<SQLiteDatabase, Object> fn) {
        database.beginTransaction();
        try {
            Object result = fn.apply(database);
            // An exception skips this call, so endTransaction rolls back everything fn wrote.
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    public static Object withCursor(Cursor cursor, Function<Cursor, Object> callback) {
        try {
            return callback.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public void recordDrop(long count, DropReason reason, String logSource) {
        // Runs outside inTransaction, and a repeated source and reason adds another row instead of
        // updating the existing one.
        database.execSQL("INSERT INTO log_event_dropped VALUES (?, ?, ?)", new Object[]{logSource, reason.code, count});
    }

    public void persist(SendContext context, Event event) {
        inTransaction(db -> {
            Long contextId = findContextId(db, context);
            if (contextId == null) {
                db.execSQL("INSERT INTO transport_contexts VALUES (NULL, ?, ?)", new Object[]{context.backendName(), context.priority()});
                // Queries again for the new row's id, which the same transaction makes visible.
                contextId = findContextId(db, context);
            }
            db.execSQL("INSERT INTO events VALUES (NULL, ?, ?, ?, ?)",
                    new Object[]{contextId, event.getTransportName(), event.getTimeMs(), event.getPayload()});
            // Reads the rowid of the events insert just above, which each metadata row then
            // references.
            long eventId = DatabaseUtils.longForQuery(db, "SELECT last_insert_rowid()", null);
            for (Map.Entry<String, String> entry : event.getMetadata().entrySet()) {
                db.execSQL("INSERT INTO event_metadata VALUES (?, ?, ?)", new Object[]{eventId, entry.getKey(), entry.getValue()});
            }
            return null;
        });
    }
}
