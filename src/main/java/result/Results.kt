/*
 * Declares a result callback and an envelope that pairs a result code with an optional Intent.
 */
package result

import android.content.Intent

interface ResultCallback {
    fun deliverActivityResult(result: Any?)
}

class ResultEnvelope(val resultCode: Int, val data: Intent?)
