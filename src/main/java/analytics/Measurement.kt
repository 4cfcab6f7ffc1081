/*
 * MeasurementLogger exposes named LogChannel objects, each fixed to an Android log priority and
 * tag. MeasurementService.checkReady throws until the logger's ready flag is set. MeasurementHost
 * pairs an optional service with the Handler it hands out as its scheduler. The enums name consent
 * types and the one-character code for where a consent setting came from.
 */
package analytics

import android.os.Bundle
import android.os.Handler
import android.util.Log
import tasks.EventTask

interface EventSink {
    fun logEvent(appId: String?, name: String?, params: Bundle?)
}

// Events posted on the scheduler land in events.
class MeasurementHost(val service: MeasurementService?, private val handler: Handler) {
    val events = ArrayList<EventTask>()

    fun scheduler(): Handler = handler
}

class MeasurementService(val log: MeasurementLogger) {
    companion object {
        fun checkReady(logger: MeasurementLogger) {
            // check throws IllegalStateException with this message while ready is false, and ready
            // is a var, so the outcome depends on when this runs.
            check(logger.ready) { "Logger not initialized" }
        }
    }
}

class MeasurementLogger(var ready: Boolean) {
    val debug = LogChannel(Log.DEBUG, TAG)
    val verbose = LogChannel(Log.VERBOSE, TAG)
    val info = LogChannel(Log.INFO, TAG)
    val error = LogChannel(Log.ERROR, TAG)
    /**
     * The service and client channels keep the base priority but add a suffix to the tag, so their
     * lines carry tags such as Measurement/service.
     */
    val serviceError = LogChannel(Log.ERROR, "$TAG/service")
    val clientError = LogChannel(Log.ERROR, "$TAG/client")
    val warning = LogChannel(Log.WARN, TAG)
    val serviceWarning = LogChannel(Log.WARN, "$TAG/service")
    val clientWarning = LogChannel(Log.WARN, "$TAG/client")

    companion object {
        const val TAG = "Measurement"
    }
}

// Writes through android.util.Log at its priority; arguments follow the message.
class LogChannel(val priority: Int, val tag: String) {
    fun log(message: String) {
        Log.println(priority, tag, message)
    }

    fun logWith(arg: Any?, message: String) = write(message, arg)

    fun logWithPair(first: Any?, message: String, second: Any?) = write(message, first, second)

    fun logWithTriple(message: String, first: Any?, second: Any?, third: Any?) = write(message, first, second, third)

    /**
     * The arguments follow a colon, separated by commas: logWithPair(1, "x", 2) prints "x: 1, 2",
     * and a null argument prints as null.
     */
    private fun write(message: String, vararg args: Any?) = log(message + ": " + args.joinToString(", "))
}

class LogForwarder(val host: Any)

enum class ConsentType { AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA }

enum class ConsentSource(val code: Char) {
    UNSET('-'), TCF('t'), API('a'), MANIFEST('m'), INITIALIZATION('i')
}
