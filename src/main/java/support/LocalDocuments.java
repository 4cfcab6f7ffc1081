/*
 * Combines documents with pending overlays to build local views. populateOverlays first fills a
 * caller-owned map with cached overlays for the given keys. computeViews then applies each
 * matching overlay's mutation to its document.
 */
package support;

import docmodel.Doc;
import docmodel.DocKey;
import immutable.EntryMap;
import java.util.Map;
import java.util.Set;
import localdata.OverlayCache;
import localdata.RemoteCache;
import mutations.PendingOverlay;

public final class LocalDocuments {
    public final RemoteCache remoteCache;
    public final OverlayCache overlayCache;

    public LocalDocuments(RemoteCache remoteCache, OverlayCache overlayCache) {
        this.remoteCache = remoteCache;
        this.overlayCache = overlayCache;
    }

    public void populateOverlays(Map<DocKey, PendingOverlay> overlays, Set<DocKey> keys) {
        for (DocKey key : keys) {
            PendingOverlay overlay = overlayCache.getOverlay(key);
            if (overlay != null) {
                // putIfAbsent keeps any overlay the caller already placed for that key. Keys with
                // no cached overlay get no entry.
                overlays.putIfAbsent(key, overlay);
            }
        }
    }

    public EntryMap<DocKey, Doc> computeViews(Map<DocKey, Doc> docs, Map<DocKey, PendingOverlay> overlays, Set<DocKey> changed) {
        EntryMap<DocKey, Doc> views = new EntryMap<>();
        // Views come only from docs, so an overlay whose key has no document produces nothing.
        for (Doc doc : docs.values()) {
            PendingOverlay overlay = overlays.get(doc.key);
            // insert returns a new EntryMap rather than changing views, so the result must be
            // reassigned each time.
            views = views.insert(doc.key, overlay != null ? overlay.mutation.apply(doc) : doc);
        }
        return views;
    }
}
