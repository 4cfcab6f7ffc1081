/*
 * Robolectric tests of the local document layer, reached through ActionAdapter kinds and
 * TaggedDelegate. They cover a budgeted backfill of remote documents merged with pending overlays,
 * snapshot wrapping, single-document lookups, transaction version checks and the key span of a
 * target. Each test builds its caches by hand and reads the results from their public fields.
 */
package localstore

import app.tagged.TaggedDelegate
import app.transport.ActionAdapter
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks.forException
import com.google.android.gms.tasks.Tasks.forResult
import docmodel.*
import firestoreapi.*
import firestorecore.*
import localdata.*
import mutations.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import support.LocalDocuments
import targets.*

@RunWith(RobolectricTestRunner::class)
class LocalStoreTest {
    fun key(p: String) = DocKey(p)
    // A found document carries {"v": version} as its data, so an applied overlay shows up beside
    // v. Any other type gets null data.
    fun doc(p: String, v: Long, type: Int = Doc.FOUND) = Doc(key(p), type, Version(v), if (type == Doc.FOUND) mapOf<String, Any>("v" to v) else null, false)
    // Returns whatever exception the block throws. When the block throws nothing, the
    // AssertionError is an Error rather than an Exception, so it escapes the catch and fails the
    // test.
    fun fail(block: () -> Unit): Exception = try { block(); throw AssertionError() } catch (e: Exception) { e }

    @Test fun backfillSpendsBudget() {
        val (remote, overlays, tracker) = Triple(RemoteCache(), OverlayCache(), IndexTracker())
        listOf(doc("a/1", 5), doc("a/2", 6), doc("b/1", 7), doc("b/2", 8)).forEach(remote::add)
        overlays.add(PendingOverlay(3, PatchChange(key("b/2"), mapOf("p" to 1L))))
        overlays.add(PendingOverlay(4, Change(key("b/9"), mapOf())))
        listOf("a", "b").forEach { tracker.updateCollectionOffset(it, tracker.getMinOffset(it)) }
        val store = LocalStore(tracker, LocalDocuments(remote, overlays))
        val run = { n: Int -> ActionAdapter(Backfiller(n, IndexSource(store), StoreSource(store)), 0).get() }
        // With a budget of 3, the first run indexes a/1, a/2 and b/1 and returns 3. With a budget
        // of 10, the second run finds only b/2 and the overlay-only b/9 left, and returns 2.
        assertEquals(3, run(3))
        assertEquals(setOf(key("a/1"), key("a/2"), key("b/1")), tracker.entries.keys)
        assertEquals(2, run(10))
        assertEquals(key("a/2"), tracker.getMinOffset("a").documentKey)
        // b's offset ends at read time 8, from the newest remote document b/2, and at batch 4, the
        // overlay that creates b/9.
        val b = tracker.getMinOffset("b")
        assertEquals(8L to 4, b.readTime.time to b.batchId)
        // The indexed b/2 is the remote data with batch 3's patch applied on top.
        assertEquals(mapOf("v" to 8L, "p" to 1L), tracker.entries[key("b/2")]!!.data)
        assertTrue(tracker.entries[key("b/9")]!!.hasPendingWrites())
    }

    @Test fun docAndQuerySnapshots() {
        val ref = DocRef(key("a/1"), "db")
        val pending = Doc(key("a/1"), Doc.FOUND, Version(1), mapOf(), true)
        // Kind 6 turns a document, or null, into a DocSnapshot and keeps its pending-writes flag.
        // Kind 7 pairs a view with its query in a QueryResult.
        assertTrue((ActionAdapter(ref, 6).then(forResult(pending)) as DocSnapshot).hasPendingWrites)
        assertNull((ActionAdapter(ref, 6).then(forResult(null)) as DocSnapshot).doc)
        val view = SnapshotView(listOf(), DocKey.EMPTY_SET)
        val result = ActionAdapter(QueryRef(TargetQuery("a"), "db"), 7).then(forResult(view)) as QueryResult
        assertEquals(TargetQuery("a") to view, result.query.spec to result.view)
    }

    @Test fun lookupGivesDataOrFails() {
        val lookup = { t: Task<*> -> ActionAdapter(DocumentLookup("db"), 8).then(t) as DocSnapshot }
        // Kind 8 expects exactly one document. A found one gives its data, NO_DOCUMENT gives a
        // null doc, two entries give IllegalStateException, and a failed task rethrows its own
        // exception.
        assertEquals(mapOf("v" to 2L), lookup(forResult(listOf(doc("a/1", 2)))).doc.data)
        assertNull(lookup(forResult(listOf(doc("a/1", 2, Doc.NO_DOCUMENT)))).doc)
        assertTrue(fail { lookup(forResult(listOf(doc("a/1", 2), doc("a/2", 2)))) } is IllegalStateException)
        val error = RuntimeException()
        assertSame(error, fail { lookup(forException<Any>(error)) })
    }

    @Test fun transactionChecksVersions() {
        val state = TransactionState()
        val failed = forException<Any>(RuntimeException())
        assertSame(failed, ActionAdapter(state, 9).then(failed))
        assertTrue(state.readVersions.isEmpty())
        // Reading the same document twice at one version is accepted. A missing document is
        // recorded as Version.NONE.
        ActionAdapter(state, 9).then(forResult(listOf(doc("a/1", 3), doc("a/1", 3))))
        assertEquals(Version(3), state.readVersions[key("a/1")])
        ActionAdapter(state, 9).then(forResult(listOf(doc("b/1", 5, Doc.NO_DOCUMENT), doc("b/1", 5, Doc.NO_DOCUMENT))))
        assertEquals(Version.NONE, state.readVersions[key("b/1")])
        // A read of a/1 at version 4, against the recorded 3, must fail with ABORTED.
        val e = fail { ActionAdapter(state, 9).then(forResult(listOf(doc("a/1", 4)))) }
        assertEquals(ErrorCode.ABORTED, (e as FirestoreError).code)
    }

    @Test fun spanOfTarget() {
        val engine = TargetEngine()
        val (q1, q2) = TargetQuery("a") to TargetQuery("b")
        engine.queriesByTarget[1] = listOf(q1, q2)
        engine.viewsByQuery[q1] = QueryView(SnapshotView(listOf(), DocKey.EMPTY_SET.insert(key("a/1")).insert(key("a/2"))))
        engine.viewsByQuery[q2] = QueryView(SnapshotView(listOf(), DocKey.EMPTY_SET.insert(key("b/1"))))
        engine.resolutionsByTarget[2] = Resolution(key("z/1"), true)
        val span = { id: Int -> TaggedDelegate(TargetHost(engine), 0).computeSpan(id).toList() }
        // Target 1 spans the keys of both its queries' views, in query order. Target 2 has no
        // queries and gives its resolution key, and the unknown target 3 gives nothing.
        assertEquals(listOf(key("a/1"), key("a/2"), key("b/1")), span(1))
        assertEquals(listOf(key("z/1")), span(2))
        assertEquals(listOf<DocKey>(), span(3))
    }
}
