/*
 * Holds an IndexTracker and a LocalDocuments store, each set once by the constructor and read
 * through public final fields.
 */
package localdata;

import support.LocalDocuments;

public final class LocalStore {
    public final IndexTracker indexManager;
    public final LocalDocuments localDocuments;

    public LocalStore(IndexTracker indexManager, LocalDocuments localDocuments) {
        this.indexManager = indexManager;
        this.localDocuments = localDocuments;
    }
}
