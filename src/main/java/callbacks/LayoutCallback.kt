/*
 * Receives each layout value that ConsumerHandler forwards after its class check.
 */
package callbacks

fun interface LayoutCallback {
    fun onLayout(info: Any)
}
