// Stand-in for the Firestore backend: documents per collection, kept in memory.
package firestoreserver

import C5.D0_2
import C5.F0_2
import C5.FieldAggregation
import C5.u0_2
import C5.x0_2

class InMemoryFirestore {
    private val collections = HashMap<String, LinkedHashMap<String, Map<String, Any?>>>()

    @Synchronized
    fun set(collection: String, id: String, data: Map<String, Any?>) {
        collections.getOrPut(collection) { LinkedHashMap() }[id] = data
    }

    @Synchronized
    fun documents(collection: String) = LinkedHashMap(collections[collection].orEmpty())

    fun handle(method: String, request: Any?): List<Any?> {
        // Other methods throw here; the real Firestore service serves them.
        if (method != "google.firestore.v1.Firestore/RunAggregationQuery") throw UnsupportedOperationException(method)
        return listOf(aggregate(request as u0_2))
    }

    // Sum and average read only numeric values.
    private fun aggregate(request: u0_2): x0_2 {
        val query = request.query!!
        val docs = documents(query.collection).values
        return x0_2(query.aggregations.associate { g ->
            val op = g.operator
            val values = if (op is FieldAggregation) docs.mapNotNull { it[op.field!!.path] as? Number } else listOf()
            // Integer sums wrap on overflow here; Firestore returns a double instead.
            g.alias to when (op) {
                is D0_2 -> docs.size.toLong()
                is F0_2 -> if (values.all { it is Long || it is Int }) values.sumOf { it.toLong() } else values.sumOf { it.toDouble() }
                else -> if (values.isEmpty()) null else values.sumOf { it.toDouble() } / values.size
            }
        })
    }
}
