/*
 * Runs the event pipeline end to end under Robolectric, which supplies the Android classes, such
 * as SQLiteDatabase, that LocalEventStore needs. A store whose clock always reads 5000 feeds an
 * EventScheduler whose backend registry maps "cct" to a DecoratingBackend. Three DispatchTask runs
 * then send events on two contexts, and DatabaseTask reports kinds 0 and 1 for each context.
 */
package example

import app.dispatch.DispatchTask
import app.transport.DatabaseTask
import app.transport.UploadRunner
import app.transport.UploadScheduler
import eventstore.LocalEventStore
import eventstore.StoreConfig
import listeners.ScheduleCallback
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import runtime.Event
import scheduling.EventScheduler
import sendcontext.SendContext
import transport.DecoratingBackend

@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun run() {
        val store = LocalEventStore({ 5000 }, StoreConfig(60000))
        val scheduler = EventScheduler(store, UploadScheduler())
        scheduler.backendRegistry["cct"] = DecoratingBackend(mapOf("sdk" to "35"))
        // Both contexts share the backend name, so LocalEventStore.findContextId tells them apart
        // only by priority, 0 or 1.
        val one = SendContext("cct", 0)
        val other = SendContext("cct", 1)
        val callback = ScheduleCallback { error -> println("scheduled: ${error ?: "ok"}") }
        DispatchTask(scheduler, one, callback, Event("clicks", 1000, "a")).run()
        DispatchTask(scheduler, one, callback, Event("clicks", 2000, "b")).run()
        DispatchTask(scheduler, other, callback, Event("views", 3000, "c")).run()
        for (context in listOf(one, other)) {
            for (kind in 0..1) println("$context kind $kind: ${DatabaseTask(UploadRunner(store), context, kind).execute()}")
        }
    }
}
