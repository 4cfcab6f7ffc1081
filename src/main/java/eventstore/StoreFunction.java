/*
 * A database function for LocalEventStore.inTransaction that lists every stored send context,
 * rebuilding each one from its transport_contexts row.
 */
package eventstore;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import sendcontext.SendContext;

// Kind 0 reads every stored send context.
public final class StoreFunction implements Function<SQLiteDatabase, Object> {
    public final int kind;

    public StoreFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(SQLiteDatabase db) {
        List<SendContext> contexts = new ArrayList<>();
        // withCursor closes the cursor even if building a SendContext throws, and an empty table
        // yields an empty list.
        return LocalEventStore.withCursor(db.rawQuery("SELECT backend_name, priority FROM transport_contexts", null), c -> {
            while (c.moveToNext()) {
                contexts.add(new SendContext(c.getString(0), c.getInt(1)));
            }
            return contexts;
        });
    }
}
