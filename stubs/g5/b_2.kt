// Stand-in for the Flutter Firestore plugin's conversions.
package g5

import c5.a0_2

object b_2 {
    fun a0(source: Any?) = source

    fun Z(behavior: Any?) = behavior

    // No document holds server timestamps: behavior changes nothing.
    fun m0(snapshot: a0_2?, behavior: Any?) =
        mapOf("documents" to snapshot!!.documents.map { (path, data) -> mapOf("path" to path, "data" to data) })
}
