/*
 * Bundles the event store, the upload scheduler, a name-keyed backend registry and a guard that
 * runs work in the store's transaction.
 */
package scheduling

import app.transport.UploadScheduler
import eventstore.LocalEventStore
import persistence.EventGuard
import transport.DecoratingBackend
import java.util.logging.Logger

class EventScheduler(val store: LocalEventStore, val uploads: UploadScheduler) {
    val backendRegistry = HashMap<String, DecoratingBackend>()
    val guard = EventGuard(store)

    companion object {
        val LOG: Logger = Logger.getLogger(EventScheduler::class.java.name)
    }
}
