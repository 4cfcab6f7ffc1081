// Stand-in for gRPC: an in-process channel to the in-memory Firestore server.
package J9

import firestoreserver.InMemoryFirestore

enum class c0 { SERVER_STREAMING }

class d0_2(val type: c0?, val name: String?, val request: Q9.b_2?, val response: Q9.b_2?) {
    class Builder {
        var a = false
        var b: Q9.b_2? = null
        var c: Q9.b_2? = null
        var d: c0? = null
        var e: String? = null
        fun e() = d0_2(d, e, b, c)
    }

    companion object {
        fun c() = Builder()
        fun a(service: String, method: String) = "$service/$method"
    }
}

class Channel(private val server: InMemoryFirestore) { fun newCall(method: d0_2) = Call(server, method) }

// Sends the request, then hands on each reply and the close.
class Call(private val server: InMemoryFirestore, private val method: d0_2) {
    /**
     * Replies and the close arrive synchronously on the calling thread, unlike gRPC, which
     * delivers them to a call listener asynchronously.
     */
    fun start(request: Any?, onMessage: (Any?) -> Unit, onClose: (Exception?) -> Unit) {
        val replies = try {
            server.handle(method.name!!, method.request!!.parse(request))
        } catch (e: Exception) {
            return onClose(e)
        }
        for (reply in replies) onMessage(method.response!!.parse(reply))
        onClose(null)
    }
}
