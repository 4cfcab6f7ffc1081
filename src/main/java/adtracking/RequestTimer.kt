/*
 * RequestTimer only keeps the TimingReporter that receives its timed outcomes.
 */
package adtracking

// Gets the outcome of a timed ad request: its code and elapsed milliseconds, with a detail on failure.
interface TimingReporter {
    fun zzd(code: Int, elapsedMillis: Long)

    fun zze(code: Int, elapsedMillis: Long, detail: String?)
}

class RequestTimer(val reporter: TimingReporter)
