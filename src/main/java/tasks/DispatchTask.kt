/*
 * Runnable carrying an overlay event for later delivery. run does nothing for any kind but 25 and
 * calls the listener on whichever thread runs it.
 */
package tasks

import overlays.OverlayController

// Kind 25 hands the named overlay event and its map to the controller's listener.
class DispatchTask(
    val kind: Int,
    val controller: OverlayController,
    val name: String,
    val params: Map<String, String>,
    val flag: Boolean
) : Runnable {
    override fun run() {
        if (kind == 25) controller.listener.onOverlayEvent(name, params)
    }
}
