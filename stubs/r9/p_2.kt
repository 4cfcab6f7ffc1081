// Stand-in for the Flutter Firestore plugin's reply.
package r9

interface p_2 {
    fun success(result: Any?)
    fun a(error: Throwable)
}
