/*
 * Ties a query to the SnapshotView of its documents and to the firestore object, all set once at
 * construction.
 */
package firestoreapi;

import firestorecore.SnapshotView;

public final class QueryResult {
    public final QueryRef query;
    public final SnapshotView view;
    public final Object firestore;

    public QueryResult(QueryRef query, SnapshotView view, Object firestore) {
        this.query = query;
        this.view = view;
        this.firestore = firestore;
    }
}
