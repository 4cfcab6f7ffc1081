// Stand-in for the Flutter Firebase core plugin and its messages.
package s9

import android.content.Context
import java.util.Collections

// a: the context; c: the auth domain per app name.
class d_2(val a: Context?) {
    companion object {
        val c: MutableMap<String?, String> = Collections.synchronizedMap(HashMap())
    }
}

// a apiKey, b appId, c senderId, d projectId, e authDomain, f databaseURL, g bucket, i trackingId.
class e_2(
    val a: String?, val b: String?, val c: String? = null, val d: String? = null, val e: String? = null,
    val f: String? = null, val g: String? = null, val i: String? = null
)

class f_2(val name: String, val options: e_2)
