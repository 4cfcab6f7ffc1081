/*
 * Pairs a TargetQuery spec with the firestore object the query runs against.
 */
package firestoreapi;

import targets.TargetQuery;

public final class QueryRef {
    public final TargetQuery spec;
    public final Object firestore;

    public QueryRef(TargetQuery spec, Object firestore) {
        this.spec = spec;
        this.firestore = firestore;
    }
}
