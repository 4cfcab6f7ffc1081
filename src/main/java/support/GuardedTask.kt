/*
 * When run through EventGuard.runCriticalSection, the store write and the upload scheduling share
 * one store transaction. execute always returns null.
 */
package support

import guard.GuardedBlock
import runtime.Event
import runtime.EventContext
import scheduling.EventScheduler

// Kind 1 stores the event under its context and schedules an upload of that context.
class GuardedTask(val scheduler: EventScheduler, val context: EventContext, val event: Event, val kind: Int) : GuardedBlock {
    override fun execute(): Any? {
        scheduler.store.persist(context, event)
        scheduler.uploads.schedule(context, 1, false)
        return null
    }
}
