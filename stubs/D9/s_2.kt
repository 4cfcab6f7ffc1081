// Stand-in for Firestore continuations: 23 opens the call, 22 maps names to aliases.
package D9

import C5.x0_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class s_2(val kind: Int, a: Any?, val b: Any?) : Step<Task<Any?>>() {
    @Suppress("UNCHECKED_CAST")
    override fun run(task: Task<Any?>): Any? = when (kind) {
        22 -> (task.result as x0_2).a.mapKeys { (b as Map<String, String>)[it.key] }
        else -> Tasks.forResult((task.result as J9.Channel).newCall(b as J9.d0_2))
    }
}
