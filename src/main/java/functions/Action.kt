/*
 * A Kotlin functional interface from one nullable value to another.
 */
package functions

fun interface Action {
    fun invoke(input: Any?): Any?
}
