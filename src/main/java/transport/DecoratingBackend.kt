/*
 * Returns a copied event with the backend's metadata merged in; the backend's values win on shared
 * keys.
 */
package transport

import runtime.Event

// A transport backend: adds its metadata to each event sent through it.
class DecoratingBackend(val metadata: Map<String, String>) {
    fun decorate(event: Event) = event.copy(metadata = event.metadata + metadata)
}
