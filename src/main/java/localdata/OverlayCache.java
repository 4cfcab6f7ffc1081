/*
 * Keeps at most one pending overlay per document key, and a later add for the same key replaces
 * the earlier one.
 */
package localdata;

import docmodel.DocKey;
import java.util.HashMap;
import java.util.Map;
import mutations.PendingOverlay;

public final class OverlayCache {
    private final Map<DocKey, PendingOverlay> overlays = new HashMap<>();

    public void add(PendingOverlay overlay) { overlays.put(overlay.mutation.key, overlay); }

    public PendingOverlay getOverlay(DocKey key) { return overlays.get(key); }

    // Whole batches after batchId, in batch order, until count is reached
    public Map<DocKey, PendingOverlay> getOverlays(int batchId, int count, String collection) {
        Map<DocKey, PendingOverlay> result = new HashMap<>();
        int last = batchId;
        for (PendingOverlay overlay : overlays.values().stream()
                .filter(o -> o.batchId > batchId && o.mutation.key.collection().equals(collection))
                .sorted((a, b) -> a.batchId - b.batchId).toList()) {
            // The limit is checked only at batch boundaries, so a batch is never split. With count
            // 2 and batches 5, 5, 5, 6 after batchId 4, all three overlays of batch 5 are
            // returned, and batch 6 stops the loop.
            if (result.size() >= count && overlay.batchId != last) {
                break;
            }
            result.put(overlay.mutation.key, overlay);
            last = overlay.batchId;
        }
        return result;
    }
}
