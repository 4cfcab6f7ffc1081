/*
 * Immutable value saying whether to retry after a load error and after what delay.
 */
package retry

class LoadErrorAction(val retry: Boolean, val retryDelayMs: Long)
