/*
 * Picks its behaviour by kind: every kind but 4 ignores the result, and kind 4 ignores a
 * successful result too.
 */
package callbacks

import android.util.Log

// The outcome of a call to the Dart side; kind 4 logs a failed web view client call.
class IndexedCallback(val kind: Int) {
    operator fun invoke(result: Result<Any?>) {
        when (kind) {
            4 -> result.exceptionOrNull()?.let { Log.e("WebViewClient", it.message, it) }
        }
    }
}
