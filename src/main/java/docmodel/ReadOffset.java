/*
 * A position in read order, compared by read time first, then document key, then batch id.
 */
package docmodel;

public final class ReadOffset {
    public final Version readTime;
    public final DocKey documentKey;
    public final int batchId;

    public ReadOffset(Version readTime, DocKey documentKey, int batchId) {
        this.readTime = readTime;
        this.documentKey = documentKey;
        this.batchId = batchId;
    }

    /**
     * Batch id -1 puts a document-derived offset before any offset with the same time and key and
     * a batch id of 0 or more.
     */
    public static ReadOffset fromDocument(Doc doc) { return new ReadOffset(doc.version, doc.key, -1); }

    public int compare(ReadOffset other) {
        int c = Long.compare(readTime.time(), other.readTime.time());
        c = c != 0 ? c : documentKey.compareTo(other.documentKey);
        return c != 0 ? c : Integer.compare(batchId, other.batchId);
    }

    @Override
    public String toString() { return readTime.time() + " " + documentKey + " " + batchId; }
}
