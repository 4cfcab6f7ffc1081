/*
 * Lists a snapshot's documents together with the set of keys marked as synced.
 */
package firestorecore;

import docmodel.Doc;
import java.util.List;
import sets.KeySet;

public final class SnapshotView {
    public final List<Doc> documents;
    public final KeySet syncedKeys;

    public SnapshotView(List<Doc> documents, KeySet syncedKeys) {
        this.documents = documents;
        this.syncedKeys = syncedKeys;
    }
}
