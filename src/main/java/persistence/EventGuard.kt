/*
 * Runs a guarded block inside the store's transaction and returns the block's result.
 */
package persistence

import eventstore.LocalEventStore
import guard.GuardedBlock

class EventGuard(val store: LocalEventStore) {
    fun runCriticalSection(block: GuardedBlock): Any? = store.inTransaction { block.execute() }
}
