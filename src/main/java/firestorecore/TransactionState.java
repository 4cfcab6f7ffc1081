/*
 * Records one version per document key, and a later put for a key replaces the earlier one.
 */
package firestorecore;

import docmodel.DocKey;
import docmodel.Version;
import java.util.HashMap;

public final class TransactionState {
    public final HashMap<DocKey, Version> readVersions = new HashMap<>();
}
