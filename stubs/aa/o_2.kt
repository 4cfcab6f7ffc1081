// Stand-in for the collection helper that views an array as a list.
package aa

object o_2 {
    @JvmStatic
    fun d0(array: Array<out Any?>): List<Any?> = array.asList()
}
