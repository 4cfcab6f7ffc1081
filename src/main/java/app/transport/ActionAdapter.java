/*
 * Routes many unrelated callback interfaces through one object that holds a target and an integer
 * kind. Each interface method casts the target to the type it expects, using the kind where a
 * method serves several target types, and then either forwards to a method on that target or does
 * the work inline. Because the kind is fixed at construction, a caller must pair each kind with a
 * target of the matching type, or the cast fails with ClassCastException. The inline work covers
 * event-store maintenance in SQLite transactions, index backfilling by collection, token-listener
 * registration, and turning Firestore task results into snapshots or transaction read versions.
 */
package app.transport;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.view.View;

import authinternal.TokenRefresher;

import channel.CallHandler;
import channel.CallResult;

import com.applovin.applovin_max.AppLovinMAX;
import com.applovin.applovin_max.AppLovinMAXAdView;
import com.applovin.applovin_max.AppLovinMAXNativeAdView;
import com.applovin.impl.f5_2;
import com.applovin.sdk.AppLovinCmpError;
import com.applovin.sdk.AppLovinCmpService;
import com.google.android.gms.common.internal.I_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.startapp.sdk.ads.video.vast.VASTErrorCodes;
import com.startapp.sdk.adsbase.adinformation.ImageResourceConfig;
import com.startapp.sdk.internal.ej;
import com.startapp.sdk.internal.fa_2;
import com.startapp.sdk.internal.gk;
import com.startapp.sdk.internal.h2_2;
import com.startapp.sdk.internal.l7_2;
import com.startapp.sdk.internal.n8_2;
import com.startapp.sdk.internal.o8_2;
import com.startapp.sdk.internal.oj;
import com.startapp.sdk.internal.s7_2;
import com.startapp.sdk.internal.t1_2;
import com.startapp.sdk.internal.u1_2;
import com.startapp.sdk.internal.zf;
import com.unity3d.ads.adplayer.AndroidWebViewContainer;
import com.unity3d.services.core.webview.WebView;

import dev.fluttercommunity.workmanager.BackgroundWorker;

import docmodel.Version;

import firestoreapi.DocRef;
import firestoreapi.DocumentLookup;
import firestoreapi.ErrorCode;
import firestoreapi.FirestoreError;
import firestoreapi.QueryRef;
import firestoreapi.QueryResult;

import firestorecore.SnapshotView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import mutations.PatchChange;

import rewardads.RewardListener;

import seeking.SampleTable;

import storecallbacks.StoreRowCallback;

import support.MetricsBuilder;

import viewinsets.InsetsCompat;
import viewinsets.InsetsListener;

public final class ActionAdapter implements guard.GuardedBlock, futures.CompleterAttach, Continuation, AppLovinCmpService.OnCompletedListener,
        CallHandler, functional.Mapper, com.applovin.impl.sdk.c_2.b_2,
        gk, oj, h2_2, l7_2, ej,
        RewardListener, InsetsListener, deferred.DeferredCallback, seeking.IndexMapper, supply.ValueSupplier {
    // Selects which target type and behaviour each callback uses
    public final int kind;

    /**
     * Shared by every callback; its runtime type must match what the current kind expects, since
     * no method checks the type before casting.
     */
    public final Object target;

    public ActionAdapter(final Object target,
                         int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object a(Object error) {
        // Kinds 17 and 21 pick their target types explicitly; every other kind, including
        // unexpected values, falls into the u1_2 branch.
        switch (this.kind) {
            case 17:
                return fa_2.a((fa_2) this.target, (Throwable) error);
            case 21:
                return ((t1_2) this.target).a((Throwable) error);
            default:
                return ((u1_2) this.target).a((Throwable) error);
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Ignores kind entirely, so whatever kind was given, the target must be of this one type
        // whenever this interface is used.
        return com.applovin.impl.sdk.ad.b_2.I((com.applovin.impl.sdk.ad.d_2) this.target, (f5_2) obj);
    }

    @Override
    public final InsetsCompat onApplyInsets(View view, InsetsCompat insets) {
        // Kind 23 uses the container variant; any other kind treats the target as a WebView.
        switch (this.kind) {
            case 23:
                return AndroidWebViewContainer.b((AndroidWebViewContainer) this.target, view, insets);
            default:
                return WebView.a((WebView) this.target, view, insets);
        }
    }

    @Override
    public final long indexForTime(long timeUs) {
        SampleTable table = (SampleTable) this.target;
        // Multiplies before dividing so sub-second precision is kept, then clamps into the valid
        // index range. Example: sampleRate 44100 and timeUs 500000 give 500000 * 44100 / 1000000 =
        // 22050; with sampleCount 10000 that is clamped to 9999, and a negative time gives 0.
        return mathutil.Numbers.clamp(timeUs * table.sampleRate / 1000000L, 0L, table.sampleCount - 1L);
    }

    @Override
    public final void handle(deferred.ComponentProvider provider) {
        switch (this.kind) {
            case 25:
            {
                synchronized ((authtokens.OptionalTokenSource) this.target) {
                    if (provider.get() != null) {
                        throw new ClassCastException();
                    }
                }
            }
                break;
            default:
                authtokens.AuthTokenSource source = (authtokens.AuthTokenSource) this.target;
                // Under the source's lock, stores the provided auth, refreshes the user, then adds
                // the source's listener before the refresher is read, so the count passed at the
                // end includes this listener.
                synchronized (source) {
                    source.auth = (authinternal.InternalAuth) provider.get();
                    source.refreshUser();
                    authtokens.TokenListener listener = source.listener;
                    FirebaseAuth firebaseAuth = (FirebaseAuth) source.auth;
                    CopyOnWriteArrayList<authtokens.TokenListener> listeners = firebaseAuth.d;
                    listeners.add(listener);
                    TokenRefresher refresher;
                    // The refresher is created lazily under the auth object's own lock, so
                    // concurrent callers end up sharing the single instance stored in x.
                    synchronized (firebaseAuth) {
                        if (firebaseAuth.x == null) {
                            appcore.AppHandle app = firebaseAuth.a;
                            I_2.h(app);
                            firebaseAuth.x = new TokenRefresher(app);
                        }
                        refresher = firebaseAuth.x;
                    }
                    // The size is read after the add, so it reflects the listener registered just
                    // above.
                    refresher.setListenerCount(listeners.size());
                }
                break;
        }
    }

    @Override
    public final Object attachCompleter(futures.FutureCompleter completer) {
        ((BackgroundWorker) this.target).e = completer;
        return null;
    }

    @Override
    public final Object execute() {
        switch (this.kind) {
            case 0:
            {
                eventstore.LocalEventStore store = (eventstore.LocalEventStore) this.target;
                // Kind 0 builds the metrics result from the dropped-event table; the builder
                // starts with an empty source-metrics list and empty namespace, and both it and
                // the per-source map are handed to the row callback (mode 4), whose result is
                // returned.
                MetricsBuilder builder = new MetricsBuilder();
                builder.window = null;
                builder.sourceMetrics = new ArrayList();
                builder.globalMetrics = null;
                builder.namespace = "";
                HashMap dropsBySource = new HashMap();
                SQLiteDatabase database = store.getDatabase();
                // setTransactionSuccessful runs only after the cursor work finishes, so an
                // exception leaves the transaction unmarked and endTransaction in the finally
                // block rolls it back.
                database.beginTransaction();
                try {
                    String[] noArgs = new String[0];
                    Cursor cursor = database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", noArgs);
                    Object metrics = eventstore.LocalEventStore.withCursor(cursor, new StoreRowCallback(store, dropsBySource, builder, 4));
                    database.setTransactionSuccessful();
                    return metrics;
                } finally {
                    database.endTransaction();
                }
            }
            case 1:
            {
                eventstore.LocalEventStore store = (eventstore.LocalEventStore) this.target;
                // Kind 1 drops events older than maxAge. Example: clock 10,000,000 ms and maxAge
                // 7,000,000 give cutoff 3,000,000, so every event with timestamp_ms below that is
                // counted per transport, recorded as MESSAGE_TOO_OLD, then deleted.
                long cutoff = store.clock.getTime() - store.config.maxAge;
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();
                try {
                    String[] args = {String.valueOf(cutoff)};
                    // Counting runs before the delete inside the same transaction, so the recorded
                    // drops cover the same rows that are removed.
                    Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args);
                    try {
                        while (cursor.moveToNext()) {
                            store.recordDrop(cursor.getInt(0), healthmetrics.DropReason.MESSAGE_TOO_OLD, cursor.getString(1));
                        }
                    } finally {
                        // The cursor is closed before the delete, whether or not recording a drop
                        // threw.
                        cursor.close();
                    }
                    int deleted = database.delete("events", "timestamp_ms < ?", args);
                    database.setTransactionSuccessful();
                    // Returns how many rows were deleted, boxed as an Integer.
                    return deleted;
                } finally {
                    database.endTransaction();
                }
            }
            case 2:
            {
                // Kind 2 clears all dropped-event counts and stamps the last metrics upload time
                // from the store clock; both happen in one transaction, so neither is kept without
                // the other.
                eventstore.LocalEventStore store = ((UploadRunner) this.target).metricsStore;
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()).execute();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
            default:
                StartupTask task = (StartupTask) this.target;
                eventstore.LocalEventStore store = task.store;
                // Any other kind reads the send contexts in a store transaction and schedules each
                // one, passing 1 and false for every context.
                for (sendcontext.SendContext context : (Iterable<sendcontext.SendContext>) store.inTransaction(new eventstore.StoreFunction(0))) {
                    task.scheduler.schedule(context, 1, false);
                }
                return null;
        }
    }

    @Override
    public final Object get() {
        // Backfills index entries one collection at a time until the maxDocuments budget is used,
        // no collection is returned, or the tracker returns one already handled in this call. The
        // result is the number of documents processed; e.g. limit 50, a first collection with 30
        // changed documents and a second with 20 leave remaining 0 and return 50.
        localdata.Backfiller backfiller = (localdata.Backfiller) this.target;
        localdata.IndexSource indexSource = backfiller.indexSource;
        localdata.IndexTracker tracker = indexSource.persistence.indexManager;
        // Remembers collections done in this call, so a tracker that returns the same collection
        // again ends the loop instead of repeating it.
        HashSet handled = new HashSet();
        int limit = backfiller.maxDocuments;
        int remaining = limit;
        while (remaining > 0) {
            String collection = tracker.nextCollectionToUpdate();
            if (collection == null || handled.contains(collection)) {
                break;
            }
            logging.DebugLog.debug("IndexBackfiller", "Processing collection: %s", 1, collection);
            localdata.IndexTracker indexTracker = indexSource.persistence.indexManager;
            support.LocalDocuments localDocuments = backfiller.storeSource.store.localDocuments;
            docmodel.ReadOffset offset = indexTracker.getMinOffset(collection);
            // Remote documents past the collection's minimum offset are read first, and overlays
            // only fill the budget left over. Example: remaining 50 and 40 documents allow up to
            // 10 overlays starting at the offset's batch id; with 50 documents no overlays are
            // read.
            Map documents = localDocuments.remoteCache.getAll(collection, offset, remaining);
            Map overlays;
            if (remaining - documents.size() > 0) {
                int batchId = offset.batchId;
                int count = remaining - documents.size();
                overlays = localDocuments.overlayCache.getOverlays(batchId, count, collection);
            } else {
                overlays = new HashMap();
            }
            // -1 stands for no overlay seen; it is later combined with the old offset's batch id
            // through Math.max.
            int largestBatchId = -1;
            for (mutations.PendingOverlay overlay : (Collection<mutations.PendingOverlay>) overlays.values()) {
                // An overlay whose key was not read gets a base document: the cached remote
                // document for a patch, otherwise a missing-document placeholder, so computeViews
                // has an entry for every overlay key.
                if (!documents.containsKey(overlay.mutation.key)) {
                    mutations.Change mutation = overlay.mutation;
                    boolean isPatch = mutation instanceof PatchChange;
                    docmodel.DocKey key = mutation.key;
                    documents.put(key, isPatch ? localDocuments.remoteCache.get(key) : docmodel.Doc.missingDocument(key));
                }
                largestBatchId = Math.max(largestBatchId, overlay.batchId);
            }
            localDocuments.populateOverlays(overlays, documents.keySet());
            localdata.BatchedChanges result = localdata.BatchedChanges.of(largestBatchId, localDocuments.computeViews(documents, overlays, Collections.emptySet()));
            immutable.EntryMap changed = result.documents;
            indexTracker.updateIndexEntries(changed);
            Iterator iterator = changed.iterator();
            // Starts from the old offset and only moves to a greater document offset, so the
            // stored offset never goes backward.
            docmodel.ReadOffset latest = offset;
            while (iterator.hasNext()) {
                docmodel.ReadOffset candidate = docmodel.ReadOffset.fromDocument((docmodel.Doc) ((Map.Entry) iterator.next()).getValue());
                if (candidate.compare(latest) > 0) {
                    latest = candidate;
                }
            }
            // Keeps the newest read time and key but the larger batch id of this pass and the
            // previous offset.
            docmodel.ReadOffset updated = new docmodel.ReadOffset(latest.readTime, latest.documentKey, Math.max(result.batchId, offset.batchId));
            logging.DebugLog.debug("IndexBackfiller", "Updating offset: %s", 1, updated);
            indexTracker.updateCollectionOffset(collection, updated);
            // Budget shrinks by the documents actually changed, not by the number requested.
            remaining -= changed.size();
            handled.add(collection);
        }
        return limit - remaining;
    }

    @Override
    public final void onCompleted(AppLovinCmpError error) {
        // Forwards the consent-flow completion, with its error argument, to AppLovinMAX together
        // with the held call result.
        AppLovinMAX.a((CallResult) this.target, error);
    }

    @Override
    public final void onMethodCall(channel.IncomingCall call, CallResult result) {
        // Kind 10 targets the banner-style ad view, any other kind the native ad view; in both the
        // result must be a ReplyResult.
        switch (this.kind) {
            case 10:
                AppLovinMAXAdView.a((AppLovinMAXAdView) this.target, call, (channelbridge.ReplyResult) result);
                return;
            default:
                AppLovinMAXNativeAdView.a((AppLovinMAXNativeAdView) this.target, call, (channelbridge.ReplyResult) result);
        }
    }

    @Override
    public final void onUserEarnedReward(rewarditems.EarnedReward reward) {
        s7_2.a((s7_2) this.target, reward);
    }

    @Override
    public final Object then(Task task) throws Exception {
        switch (this.kind) {
            case 6:
            {
                // Kind 6: a null result becomes a snapshot with no document, and the
                // pending-writes flag can only be true when a document was returned.
                DocRef docRef = (DocRef) this.target;
                docmodel.Doc doc = (docmodel.Doc) task.getResult();
                return new firestoreapi.DocSnapshot(docRef.firestore, docRef.key, doc, true, doc != null && doc.hasPendingWrites());
            }
            case 7:
            {
                QueryRef queryRef = (QueryRef) this.target;
                // Kind 7 wraps the result view with a new QueryRef built from the same spec and
                // Firestore instance.
                return new QueryResult(new QueryRef(queryRef.spec, queryRef.firestore), (SnapshotView) task.getResult(), queryRef.firestore);
            }
            case 8:
            {
                firestoreapi.DocSnapshot snapshot;
                // Kind 8 expects exactly one document: a found document gives a snapshot with
                // data, a no-document result gives one with null data, and any other shape fails
                // the invariant check; a failed task rethrows its own exception.
                DocumentLookup lookup = (DocumentLookup) this.target;
                if (task.isSuccessful()) {
                    List list = (List) task.getResult();
                    if (list.size() == 1) {
                        docmodel.Doc document = (docmodel.Doc) list.get(0);
                        if (document.isFound()) {
                            snapshot = new firestoreapi.DocSnapshot(lookup.firestore, document.key, document, false, false);
                        } else if (document.isNoDocument()) {
                            snapshot = new firestoreapi.DocSnapshot(lookup.firestore, document.key, null, false, false);
                        } else {
                            checks.Invariants.fail("BatchGetDocumentsRequest returned unexpected document type: " + docmodel.Doc.class.getCanonicalName());
                            throw null;
                        }
                        return snapshot;
                    }
                    checks.Invariants.fail("Mismatch in docs returned from document lookup.");
                    throw null;
                }
                throw task.getException();
            }
            default:
            {
                // Default: records each document's version on first read, using Version.NONE for
                // missing documents, and aborts if a later read differs. Example: a key first read
                // at version 5 and read again at version 6 throws ABORTED.
                firestorecore.TransactionState state = (firestorecore.TransactionState) this.target;
                if (task.isSuccessful()) {
                    for (docmodel.Doc doc : (List<docmodel.Doc>) task.getResult()) {
                        Version version;
                        if (doc.isFound()) {
                            version = doc.version;
                        } else if (doc.isNoDocument()) {
                            version = Version.NONE;
                        } else {
                            checks.Invariants.fail("Unexpected document type in transaction: " + doc);
                            throw null;
                        }
                        if (state.readVersions.containsKey(doc.key)) {
                            if (!state.readVersions.get(doc.key).equals(version)) {
                                throw new FirestoreError("Document version changed between two reads.", ErrorCode.ABORTED);
                            }
                        } else {
                            state.readVersions.put(doc.key, version);
                        }
                    }
                }
                // Returns the task itself rather than its result, including when the task failed,
                // since the check above only runs on success.
                return task;
            }
        }
    }

    @Override
    public final void a(int i) {
        ((com.startapp.sdk.ads.video.a_2) this.target).b(i);
    }

    @Override
    public final void a(Bitmap bitmap, int i) {
        ((ImageResourceConfig) this.target).a(bitmap, i);
    }

    @Override
    public final void a(com.applovin.impl.sdk.c_2.a_2 event) {
        com.applovin.impl.sdk.d_2.b((com.applovin.impl.sdk.d_2) this.target, event);
    }

    @Override
    public final void a(String str) {
        com.startapp.sdk.ads.video.a_2.a((zf) this.target, str);
    }

    @Override
    public final void a(List list, VASTErrorCodes errorCode) {
        // Kind 18 targets n8_2 through a static call; any other kind calls the method on an o8_2
        // target.
        switch (this.kind) {
            case 18:
                n8_2.a((n8_2) this.target, list, errorCode);
                return;
            default:
                ((o8_2) this.target).a(list, errorCode);
        }
    }
}
