/*
 * Answers one of two store questions for a single send context from the upload runner's event
 * store, chosen by kind. Kind 0 checks inside a transaction whether any event row belongs to that
 * context; any other kind returns the Iterable that a store lambda (mode 9) produces in a
 * transaction.
 */
package app.transport;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import storelambdas.StoreLambda;

public final class DatabaseTask implements guard.GuardedBlock {
    public final int kind;

    public final UploadRunner owner;

    public final sendcontext.SendContext key;

    public DatabaseTask(final UploadRunner owner, final sendcontext.SendContext key, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final Object execute() {
        switch (this.kind) {
            case 0:
            {
                eventstore.LocalEventStore store = this.owner.eventStore;
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();
                Boolean found;
                try {
                    // An unknown context yields false without touching the events table.
                    Long contextId = eventstore.LocalEventStore.findContextId(database, this.key);
                    if (contextId == null) {
                        found = Boolean.FALSE;
                    } else {
                        // LIMIT 1 is enough because only existence matters; moveToNext is true
                        // when at least one row came back.
                        Cursor cursor = store.getDatabase()
                                .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                                new String[]{contextId.toString()});
                        try {
                            found = cursor.moveToNext();
                        } finally {
                            cursor.close();
                        }
                    }
                    // Marked successful only after the lookup finishes, so an exception rolls back
                    // through endTransaction.
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return found;
            }
            default:
            {
                eventstore.LocalEventStore store = this.owner.eventStore;
                return (Iterable) store.inTransaction(new StoreLambda(9, store, this.key));
            }
        }
    }
}
