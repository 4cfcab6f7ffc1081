/*
 * Rebuilds a document under this change's key, keeping only the input's version and passing true
 * as the last Doc argument.
 */
package mutations;

import docmodel.Doc;
import docmodel.DocKey;
import java.util.Map;

// Sets the data, or deletes when data is null
public class Change {
    public final DocKey key;
    public final Map<String, Object> data;

    public Change(DocKey key, Map<String, Object> data) {
        this.key = key;
        this.data = data;
    }

    public Doc apply(Doc doc) {
        // The state comes from data alone, so the input doc's own state and data never reach the
        // result.
        return new Doc(key, data == null ? Doc.NO_DOCUMENT : Doc.FOUND, doc.version, data, true);
    }
}
