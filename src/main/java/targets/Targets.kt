/*
 * Keeps target engine state in three maps: resolutions by target id, query lists by target id, and
 * a snapshot view per query. Queries key by their path because TargetQuery is a data class.
 */
package targets

import docmodel.DocKey
import firestorecore.SnapshotView

class TargetEngine {
    val resolutionsByTarget = HashMap<Int, Resolution>()
    val queriesByTarget = HashMap<Int, List<TargetQuery>>()
    val viewsByQuery = HashMap<TargetQuery, QueryView>()
}

class TargetHost(private val engine: TargetEngine) { fun engine() = engine }

// received: the server has sent the document
class Resolution(val key: DocKey, var received: Boolean)

data class TargetQuery(val path: String)

class QueryView(val view: SnapshotView)
