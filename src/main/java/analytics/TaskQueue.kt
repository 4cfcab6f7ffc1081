/*
 * Its one method accepts a Runnable, and the implementation chooses the thread.
 */
package analytics

// Runs channel handlers in order off the caller's thread.
fun interface TaskQueue {
    fun dispatch(task: Runnable)
}
