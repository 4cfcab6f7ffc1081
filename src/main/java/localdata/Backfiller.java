/*
 * Holds a document cap together with an index source and a store source, all fixed at
 * construction.
 */
package localdata;

public final class Backfiller {
    public final int maxDocuments;
    public final IndexSource indexSource;
    public final StoreSource storeSource;

    public Backfiller(int maxDocuments, IndexSource indexSource, StoreSource storeSource) {
        this.maxDocuments = maxDocuments;
        this.indexSource = indexSource;
        this.storeSource = storeSource;
    }
}
