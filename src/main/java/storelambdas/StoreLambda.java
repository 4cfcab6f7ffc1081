/*
 * Loads one send context's events with a single joined query and folds each event's metadata rows
 * back into one Event. The list is returned empty when no context id is found.
 */
package storelambdas;

import android.database.sqlite.SQLiteDatabase;

import eventstore.LocalEventStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import runtime.Event;
import sendcontext.SendContext;

// Kind 9 reads the events stored for key, oldest first, with their metadata.
public final class StoreLambda implements Function<SQLiteDatabase, Object> {
    public final int kind;
    public final LocalEventStore store;
    public final SendContext key;

    public StoreLambda(int kind, LocalEventStore store, SendContext key) {
        this.kind = kind;
        this.store = store;
        this.key = key;
    }

    @Override
    public Object apply(SQLiteDatabase db) {
        List<Event> events = new ArrayList<>();
        // A null id skips the query entirely, so the empty list comes back.
        Long contextId = LocalEventStore.findContextId(db, key);
        if (contextId != null) {
            // The LEFT JOIN yields one row per metadata pair, or a single row with null name and
            // value for an event without metadata. Ordering by _id keeps an event's rows adjacent,
            // which the grouping below depends on.
            LocalEventStore.withCursor(db.rawQuery("SELECT e._id, transport_name, timestamp_ms, payload, name, value FROM events e"
                    + " LEFT JOIN event_metadata ON event_id = e._id WHERE context_id = ? ORDER BY e._id",
                    new String[]{contextId.toString()}), c -> {
                // last starts at -1, so the first row opens a new event.
                long last = -1;
                Map<String, String> metadata = null;
                while (c.moveToNext()) {
                    // A new _id starts an Event that shares its metadata map, so later puts still
                    // reach it. For example, rows (1,a), (1,b), (2,null) give two events: the
                    // first with a and b, the second with none.
                    if (c.getLong(0) != last) {
                        last = c.getLong(0);
                        metadata = new HashMap<>();
                        events.add(new Event(c.getString(1), c.getLong(2), c.getString(3), metadata));
                    }
                    // A null name marks the join's no-metadata row, which adds nothing to the map.
                    if (!c.isNull(4)) {
                        metadata.put(c.getString(4), c.getString(5));
                    }
                }
                return null;
            });
        }
        return events;
    }
}
