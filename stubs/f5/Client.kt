// Stand-in for the Firestore client core.
package f5

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskCompletionSource
import firestoreserver.InMemoryFirestore
import java.util.concurrent.Executor

class o_2(val server: InMemoryFirestore, executor: Executor) {
    val i = Components(RemoteStore(true, l5.g_2(server, executor)))
}

class Components(val b: RemoteStore)

// b: whether the store may use the network.
class RemoteStore(var b: Boolean, val f: l5.g_2)

// A query over the collection at path a; its target is that path, cached in d.
class v_2(val a: String) {
    var d: String? = null
    fun j(path: String) = path
}

class m_2(val a: TaskCompletionSource<Any?>) : OnSuccessListener<Any?>, OnFailureListener {
    override fun onSuccess(result: Any?) = a.setResult(result)
    override fun onFailure(e: Exception) = a.setException(e)
}
