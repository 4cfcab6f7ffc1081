/*
 * Code 0 means success, and SUCCESS is a shared instance with that code.
 */
package connection

class ConnectResult(val code: Int) {
    fun isSuccess(): Boolean = code == 0

    companion object {
        @JvmField
        val SUCCESS = ConnectResult(0)
    }
}
