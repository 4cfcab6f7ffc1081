// Stand-in for WorkManager's work database: the enqueued work ids and which of them are scheduled.
package androidx.work.impl

class WorkDatabase {
    val enqueued = LinkedHashSet<String>()
    val scheduled = HashSet<String>()

    // The enqueued work not yet scheduled, at most limit of it.
    fun eligible(limit: Int) = enqueued.filter { it !in scheduled }.take(limit)
}
