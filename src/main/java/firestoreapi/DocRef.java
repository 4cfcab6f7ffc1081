/*
 * Pairs a document key with the firestore object it belongs to.
 */
package firestoreapi;

import docmodel.DocKey;

public final class DocRef {
    public final DocKey key;
    public final Object firestore;

    public DocRef(DocKey key, Object firestore) {
        this.key = key;
        this.firestore = firestore;
    }
}
