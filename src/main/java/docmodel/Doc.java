/*
 * A document snapshot: its key, its state type, its version, its field data and whether local
 * writes are pending. missingDocument builds the unknown-state form with Version.NONE, null data
 * and no pending writes. isFound and isNoDocument test the type, and a MISSING document answers
 * false to both.
 */
package docmodel;

import java.util.Map;

public final class Doc {
    // MISSING: a placeholder for a key of unknown state
    public static final int MISSING = 0, FOUND = 1, NO_DOCUMENT = 2;

    public final DocKey key;
    public final int type;
    public final Version version;
    public final Map<String, Object> data;
    private final boolean pendingWrites;

    public Doc(DocKey key, int type, Version version, Map<String, Object> data, boolean pendingWrites) {
        this.key = key;
        this.type = type;
        this.version = version;
        this.data = data;
        this.pendingWrites = pendingWrites;
    }

    public static Doc missingDocument(DocKey key) { return new Doc(key, MISSING, Version.NONE, null, false); }

    public boolean isFound() { return type == FOUND; }

    public boolean isNoDocument() { return type == NO_DOCUMENT; }

    public boolean hasPendingWrites() { return pendingWrites; }
}
