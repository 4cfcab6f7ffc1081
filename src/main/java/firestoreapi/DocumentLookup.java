/*
 * Holds only the firestore object it was created for.
 */
package firestoreapi;

public final class DocumentLookup {
    public final Object firestore;

    public DocumentLookup(Object firestore) { this.firestore = firestore; }
}
