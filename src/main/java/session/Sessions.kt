/*
 * A session owns a controller whose state holds a registry map. The controller copies that map
 * into saved only when dirty is true, so callers set dirty after changing entries and then call
 * update.
 */
package session

class SessionEntry(private val key: String, private val payload: Any?) {
    fun key() = key
    fun payload() = payload
}

class SessionRegistry {
    val entries = HashMap<String, Any>()
}

class SessionState {
    val registry = SessionRegistry()
}

class SessionController {
    val state = SessionState()
    var dirty = false
    var saved: Map<String, Any> = emptyMap()
        private set

    // Saves a dirty registry and clears the flag.
    fun update() {
        if (dirty) {
            // The copy means later registry edits stay out of saved until the next dirty update.
            saved = HashMap(state.registry.entries)
            dirty = false
        }
    }
}

class Session(var name: String? = null) {
    val controller = SessionController()
}

class SessionOwner(var session: Session?)

class SessionEvents(val owner: SessionOwner)
