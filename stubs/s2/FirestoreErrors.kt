// Stand-in for the Flutter Firestore plugin's error reply.
package s2

import java.util.concurrent.ExecutionException

object s_2 {
    fun U(result: r9.p_2, e: Exception) = result.a(if (e is ExecutionException) e.cause ?: e else e)
}
