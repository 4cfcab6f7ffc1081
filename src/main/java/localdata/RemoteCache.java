/*
 * Holds remote documents by key, and get returns a missing document for an unknown key instead of
 * null.
 */
package localdata;

import docmodel.Doc;
import docmodel.DocKey;
import docmodel.ReadOffset;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

public final class RemoteCache {
    private final Map<DocKey, Doc> docs = new HashMap<>();

    public void add(Doc doc) { docs.put(doc.key, doc); }

    public Doc get(DocKey key) { return docs.getOrDefault(key, Doc.missingDocument(key)); }

    public Map<DocKey, Doc> getAll(String collection, ReadOffset offset, int limit) {
        return docs.values().stream()
                .filter(d -> d.key.collection().equals(collection) && ReadOffset.fromDocument(d).compare(offset) > 0)
                .sorted((a, b) -> ReadOffset.fromDocument(a).compare(ReadOffset.fromDocument(b)))
                .limit(limit)
                .collect(Collectors.toMap(d -> d.key, d -> d));
    }
}
