// Stand-in for the protobuf-lite marshaller and extension registry.
package Q9

import com.google.protobuf.ExtensionRegistryLite

// Passes messages of its prototype's class.
class b_2(private val prototype: Any) {
    fun parse(message: Any?): Any? = prototype.javaClass.cast(message)
}

object c_2 {
    val a: ExtensionRegistryLite = ExtensionRegistryLite.getEmptyRegistry()
}
