/*
 * A value cell with atomic compare-and-set, and a factory that wraps the initial value.
 * compareAndSet compares by identity, not by equals.
 */
package flow

import java.util.concurrent.atomic.AtomicReference

class StateCell(initial: Any?) {
    private val ref = AtomicReference(initial)
    val value: Any? get() = ref.get()

    fun compareAndSet(expect: Any?, update: Any?) = ref.compareAndSet(expect, update)
}

object StateCellFactory {
    fun create(initial: Any?) = StateCell(initial)
}
