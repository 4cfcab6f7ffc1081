/*
 * Bundles a key, a Doc and two flags: whether the data came from cache and whether local writes
 * are pending. The key is held separately from doc.
 */
package firestoreapi;

import docmodel.Doc;
import docmodel.DocKey;

public final class DocSnapshot {
    public final Object firestore;
    public final DocKey key;
    public final Doc doc;
    public final boolean fromCache;
    public final boolean hasPendingWrites;

    public DocSnapshot(Object firestore, DocKey key, Doc doc, boolean fromCache, boolean hasPendingWrites) {
        this.firestore = firestore;
        this.key = key;
        this.doc = doc;
        this.fromCache = fromCache;
        this.hasPendingWrites = hasPendingWrites;
    }
}
