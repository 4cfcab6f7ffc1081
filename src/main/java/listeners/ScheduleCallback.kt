/*
 * Reports the outcome of scheduling one event back to the caller.
 */
package listeners

fun interface ScheduleCallback {
    // error is null when the event was stored and its upload scheduled.
    fun onSchedule(error: Exception?)
}
