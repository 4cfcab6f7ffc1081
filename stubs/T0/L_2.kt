// Stand-in for the Firestore call runner (kind 16).
package T0

import J9.Call
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class L_2(channel: Any?, val source: TaskCompletionSource<Any?>, val request: Any?, val kind: Int) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        if (kind != 16) return
        if (!task.isSuccessful) return source.setException(task.exception!!)
        // The first reply of the stream is the result.
        (task.result as Call).start(request, { if (!source.task.isComplete) source.setResult(it) }) {
            if (!source.task.isComplete) source.setException(it ?: IllegalStateException("No reply from server."))
        }
    }
}
