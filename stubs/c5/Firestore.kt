// Stand-in for the Firestore API: aggregate fields, errors, instance, queries.
package c5

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

// b: the field path, c: the alias.
abstract class d_2(val b: String, val c: String) {
    fun a() = b
}

class b_2 : d_2("", "count")

class c_2(field: String) : d_2(field, "sum_$field")

class a_2(field: String) : d_2(field, "average_$field")

class W_2(vararg fields: d_2) : ArrayList<d_2>(fields.asList())

enum class G_2 { UNAVAILABLE }

class H_2(message: String, val code: G_2) : Exception(message)

class Firestore(val client: f5.o_2) {
    val namedQueries = HashMap<String, X_2>()
    fun f(name: String?): Task<X_2?> = Tasks.forResult(namedQueries[name])
}

class X_2(val query: f5.v_2, val firestore: Firestore) {
    // No local cache: every source reads the server.
    fun c(source: Any?): Task<a0_2> {
        val path = query.a
        return Tasks.forResult(a0_2(firestore.client.server.documents(path).mapKeys { "$path/${it.key}" }))
    }
}

class a0_2(val documents: Map<String, Map<String, Any?>>)
