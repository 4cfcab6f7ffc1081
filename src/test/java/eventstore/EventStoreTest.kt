/*
 * Robolectric tests of the local event store through its task adapters: context checks,
 * per-context reads, drop metrics, age-based cleaning, uploads, startup scheduling and decorated
 * dispatch. Time comes from the mutable now field. With now at 1000, the cleaner removes events
 * stamped before 500 and keeps those at 500.
 */
package eventstore

import app.dispatch.DispatchTask
import app.transport.*
import healthmetrics.DropReason.MESSAGE_TOO_OLD
import healthmetrics.HealthMetrics
import listeners.ScheduleCallback
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import runtime.Event
import scheduling.EventScheduler
import sendcontext.SendContext
import transport.DecoratingBackend

@RunWith(RobolectricTestRunner::class)
class EventStoreTest {
    var now = 1000L
    /**
     * The clock lambda reads now on every call, so assigning now moves the store's time.
     */
    val store = LocalEventStore({ now }, StoreConfig(500))
    val uploads = UploadScheduler()
    val runner = UploadRunner(store)
    /**
     * a and b share a backend name and differ only by priority, so they are separate contexts.
     */
    val a = SendContext("cct", 0)
    val b = SendContext("cct", 1)

    val outcomes = ArrayList<Exception?>()

    /**
     * Each send builds a new scheduler whose cct backend adds sdk=35. The callback records every
     * outcome, null on success.
     */
    fun send(context: SendContext, event: Event) {
        val scheduler = EventScheduler(store, uploads)
        scheduler.backendRegistry["cct"] = DecoratingBackend(mapOf("sdk" to "35"))
        DispatchTask(scheduler, context, ScheduleCallback { outcomes += it }, event).run()
    }

    @After
    fun close() = store.database.close()

    /**
     * DatabaseTask kind 0 tells whether the context has events, and kind 1 reads them in insert
     * order.
     */
    fun task(context: SendContext, kind: Int) = DatabaseTask(runner, context, kind).execute()
    /**
     * Kind 0 on the store builds the HealthMetrics.
     */
    fun metrics() = ActionAdapter(store, 0).execute() as HealthMetrics
    fun drops() = metrics().sourceMetrics.associate { it.key to it.value }
    fun old(n: Long) = mapOf(MESSAGE_TOO_OLD to n)

    @Test
    fun kind0TellsWhetherContextHasEvents() {
        store.persist(a, Event("clicks", 900, "x"))
        store.persist(b, Event("clicks", 100, "old"))
        // Kind 1 on the store runs the cleaner, so b's event at 100 is removed and b reports
        // false.
        ActionAdapter(store, 1).execute()
        assertEquals(true, task(a, 0))
        assertEquals(false, task(b, 0))
        // An unknown context gives false rather than an error.
        assertEquals(false, task(SendContext("other", 0), 0))
    }

    @Test
    fun kind1ReadsOnlyThatContextsEvents() {
        store.persist(a, Event("clicks", 900, "x"))
        store.persist(b, Event("views", 900, "y"))
        store.persist(a, Event("clicks", 950, "z"))
        // Events come back in insert order, and b's event is excluded.
        assertEquals(listOf(Event("clicks", 900, "x"), Event("clicks", 950, "z")), task(a, 1))
        assertEquals(emptyList<Event>(), task(SendContext("other", 0), 1))
    }

    @Test
    fun metricsSumDropsPerSourceOverWindow() {
        store.recordDrop(2, MESSAGE_TOO_OLD, "clicks")
        store.recordDrop(3, MESSAGE_TOO_OLD, "clicks")
        store.recordDrop(1, MESSAGE_TOO_OLD, "views")
        now = 2000
        // Drops for the same source and reason add up: 2 + 3 gives clicks 5.
        assertEquals(mapOf("clicks" to old(5), "views" to old(1)), drops())
        val m = metrics()
        // The lower bound 1000 matches the clock when the store was made; the upper bound is the
        // current now.
        assertEquals(1000L to 2000L, m.window.lower to m.window.upper)
        // globalMetrics is the database size in bytes, so any open store gives more than zero.
        assertTrue(m.globalMetrics > 0)
    }

    @Test
    fun cleanerDropsOldEvents() {
        store.persist(a, Event("clicks", 400, "old"))
        store.persist(a, Event("clicks", 450, "old"))
        store.persist(b, Event("views", 499, "old"))
        store.persist(b, Event("views", 500, "new"))
        // With now at 1000, three events fall before 500. All three are cleaned and counted per
        // source as MESSAGE_TOO_OLD.
        assertEquals(3, ActionAdapter(store, 1).execute())
        assertEquals(listOf(Event("views", 500, "new")), task(b, 1))
        assertEquals(mapOf("clicks" to old(2), "views" to old(1)), drops())
    }

    @Test
    fun uploadClearsDropsAndStampsTime() {
        store.recordDrop(2, MESSAGE_TOO_OLD, "clicks")
        now = 2000
        // Runner kind 2 clears the drop counts and stamps 2000, which becomes the next window's
        // lower bound.
        ActionAdapter(runner, 2).execute()
        now = 3000
        assertEquals(emptyMap<String, Any>(), drops())
        assertEquals(2000L, metrics().window.lower)
    }

    @Test
    fun startupSchedulesEveryContext() {
        ActionAdapter(StartupTask(store, uploads), 3).execute()
        // With no stored events, startup schedules nothing.
        assertEquals(0, uploads.pending.size)
        store.persist(a, Event("clicks", 900, "x"))
        store.persist(b, Event("clicks", 900, "x"))
        uploads.schedule(a, 4, false)
        ActionAdapter(StartupTask(store, uploads), 3).execute()
        // a's existing schedule at 4 is kept, while b, found only now, gets 1.
        assertEquals(mapOf(a to 4, b to 1), uploads.pending)
    }

    @Test
    fun dispatchStoresDecoratedEvents() {
        send(a, Event("clicks", 900, "x"))
        send(a, Event("clicks", 950, "y"))
        // No context called other exists for this dispatch, so it fails with
        // IllegalArgumentException and stores nothing.
        send(SendContext("other", 0), Event("views", 990, "z"))
        val sdk = mapOf("sdk" to "35")
        assertEquals(listOf(Event("clicks", 900, "x", sdk), Event("clicks", 950, "y", sdk)), task(a, 1))
        assertEquals(false, task(SendContext("other", 0), 0))
        // Only a was scheduled, at 1, since the third send failed.
        assertEquals(mapOf(a to 1), uploads.pending)
        assertEquals(listOf(null, null), outcomes.take(2))
        assertTrue(outcomes[2] is IllegalArgumentException)
    }
}
