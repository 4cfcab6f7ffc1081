/*
 * Event value with metadata that defaults to empty; EventContext is simply SendContext under
 * another name.
 */
package runtime

data class Event(val transportName: String, val timeMs: Long, val payload: String, val metadata: Map<String, String> = emptyMap())

typealias EventContext = sendcontext.SendContext
