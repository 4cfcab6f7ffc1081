/*
 * Loader callbacks cover retries, transfer progress with a released flag, and failures, which
 * return a LoadErrorAction. DONT_RETRY is a shared action built with false and 0.
 */
package loader

import retry.LoadErrorAction
import java.io.IOException

interface Loadable

interface LoaderCallback {
    fun onRetry(loadable: Loadable?, elapsedMs: Long, durationMs: Long)

    fun onTransferProgress(loadable: Loadable?, elapsedMs: Long, durationMs: Long, released: Boolean)

    fun onFailure(loadable: Loadable?, elapsedMs: Long, durationMs: Long, error: IOException?, errorCount: Int): LoadErrorAction
}

object LoaderActions {
    @JvmField
    val DONT_RETRY = LoadErrorAction(false, 0)
}
