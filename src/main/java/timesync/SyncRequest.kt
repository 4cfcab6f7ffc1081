package timesync

import java.io.IOException

interface SyncListener {
    fun onSynced()

    fun onSyncFailed(e: IOException?)
}

class SyncRequest(val listener: SyncListener) {
    fun complete() = listener.onSynced()
}
