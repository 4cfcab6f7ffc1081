// Stand-in for the Firestore remote layer.
package l5

import J9.Channel
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import firestoreserver.InMemoryFirestore
import java.util.concurrent.Executor

class g_2(server: InMemoryFirestore, executor: Executor) {
    val a = Serializer()
    val b = m5.g_2(executor)
    val c = FirestoreChannel(b, CallProvider(Tasks.forResult(Channel(server)), b))
}

class Serializer {
    /**
     * The project is always "app"; Firestore builds this parent from the client's database id.
     */
    fun j(target: String?) = QueryTarget("projects/app/databases/(default)/documents", target!!)
}

class QueryTarget(private val parent: String, private val collection: String) {
    fun e() = parent
    fun f() = collection
}

class FirestoreChannel(val a: m5.g_2, val d: CallProvider)

class CallProvider(val a: Task<*>, val b: m5.g_2)
