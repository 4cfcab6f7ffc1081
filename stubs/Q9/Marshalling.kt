// Stand-in for the protobuf-lite marshaller.
package Q9

// Passes messages of its prototype's class.
class b_2(private val prototype: Any) {
    /**
     * Only casts the message, whereas a protobuf-lite marshaller parses it from a byte stream.
     */
    fun parse(message: Any?): Any? = prototype.javaClass.cast(message)
}
