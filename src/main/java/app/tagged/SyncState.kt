/*
 * Process-wide flag, with a dedicated lock object to synchronize on.
 */
package app.tagged

// synced is read and written under lock.
object SyncState {
    val lock = Any()
    var synced = false
}
