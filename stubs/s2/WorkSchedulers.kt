// Stand-in for WorkManager's schedulers (f_2) and scheduling step (h_2): keeps the scheduled work ids.
package s2

import androidx.work.impl.WorkDatabase
import r2.a_2

class f_2 {
    val scheduled = LinkedHashSet<String>()

    // Cancels the work with this id.
    fun d(id: String) = scheduled.remove(id)

    fun schedule(ids: List<String>) = scheduled.addAll(ids)
}

object h_2 {
    // Marks the database's eligible work scheduled and hands it to every scheduler.
    @JvmStatic
    fun b(config: a_2?, db: WorkDatabase?, schedulers: List<f_2>) {
        val work = db!!.eligible(config!!.maxSchedulerLimit)
        db.scheduled.addAll(work)
        for (scheduler in schedulers) scheduler.schedule(work)
    }
}
