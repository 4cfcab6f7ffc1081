/*
 * Runnable that queues itself, carrying its app id, name and params, onto the measurement host's
 * event list instead of sending it anywhere.
 */
package tasks

import analytics.EventSink
import analytics.MeasurementHost
import android.os.Bundle
import app.tagged.TaggedDelegate

class EventTask(val sink: EventSink, val appId: String?, val name: String?, val params: Bundle?) : Runnable {
    // The sink is the host's delegate, so the event goes to that host's queue.
    override fun run() {
        ((sink as TaggedDelegate).delegate as MeasurementHost).events.add(this)
    }
}
