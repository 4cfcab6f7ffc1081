/*
 * Partial mutation that merges its fields into an existing document's data instead of replacing
 * them.
 */
package mutations;

import docmodel.Doc;
import docmodel.DocKey;
import java.util.HashMap;
import java.util.Map;

// Merges data into a found document only
public final class PatchChange extends Change {
    public PatchChange(DocKey key, Map<String, Object> data) { super(key, data); }

    @Override
    public Doc apply(Doc doc) {
        if (!doc.isFound()) {
            return doc;
        }
        // Copying first leaves doc.data untouched. Patched keys win, e.g. {a:1,b:2} patched with
        // {b:3} gives {a:1,b:3}.
        Map<String, Object> merged = new HashMap<>(doc.data);
        merged.putAll(data);
        return new Doc(key, Doc.FOUND, doc.version, merged, true);
    }
}
