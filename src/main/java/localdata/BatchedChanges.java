/*
 * Pairs a batch id with the documents it changed, keyed and sorted by DocKey. Instances come only
 * from of, because the constructor is private.
 */
package localdata;

import docmodel.Doc;
import docmodel.DocKey;
import immutable.EntryMap;

public final class BatchedChanges {
    public final int batchId;
    public final EntryMap<DocKey, Doc> documents;

    private BatchedChanges(int batchId, EntryMap<DocKey, Doc> documents) {
        this.batchId = batchId;
        this.documents = documents;
    }

    public static BatchedChanges of(int batchId, EntryMap<DocKey, Doc> documents) {
        return new BatchedChanges(batchId, documents);
    }
}
