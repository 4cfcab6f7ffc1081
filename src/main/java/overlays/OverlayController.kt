/*
 * Holds overlay session state as volatile fields, so writes on one thread are seen by others,
 * beside the listener for named events.
 */
package overlays

fun interface OverlayListener {
    fun onOverlayEvent(name: String, params: Map<String, String>)
}

// Tracks the overlay session; its events go to the listener.
class OverlayController(val listener: OverlayListener) {
    @Volatile var sessionId: String? = null
    @Volatile var session: Any? = null
    @Volatile var active = false
}
