/*
 * Request holding a failure listener and a completed flag that only complete sets, always to true.
 */
package timesync

import java.io.IOException

fun interface SyncListener {
    fun onSyncFailed(e: IOException?)
}

class SyncRequest(val listener: SyncListener) {
    var completed = false

    fun complete() {
        completed = true
    }
}
