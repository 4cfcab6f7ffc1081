/*
 * Keeps each collection's last read offset, plus a map of indexed documents by key.
 */
package localdata;

import docmodel.Doc;
import docmodel.DocKey;
import docmodel.ReadOffset;
import docmodel.Version;
import immutable.EntryMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

// Collections come least recently updated first
public final class IndexTracker {
    private final LinkedHashMap<String, ReadOffset> offsets = new LinkedHashMap<>();
    public final Map<DocKey, Doc> entries = new HashMap<>();

    public String nextCollectionToUpdate() {
        return offsets.isEmpty() ? null : offsets.keySet().iterator().next();
    }

    public ReadOffset getMinOffset(String collection) {
        // An untracked collection starts at time 0, an empty key and batch -1, which sorts before
        // any offset with a later time or a non-empty key.
        return offsets.getOrDefault(collection, new ReadOffset(Version.NONE, new DocKey(""), -1));
    }

    public void updateIndexEntries(EntryMap<DocKey, Doc> docs) {
        docs.forEach(e -> entries.put(e.getKey(), e.getValue()));
    }

    public void updateCollectionOffset(String collection, ReadOffset offset) {
        // Removing the key first moves the collection to the end of the insertion order, because
        // put alone keeps an existing key in its place.
        offsets.remove(collection);
        offsets.put(collection, offset);
    }
}
