/*
 * Each store state carries a version. Data and read-error states take theirs from the caller.
 * FinalState always has Int.MAX_VALUE, and the lone UninitializedState always has -1.
 */
package state

abstract class StoreState(val version: Int)

class DataState(val value: Any?, version: Int) : StoreState(version)

class ReadErrorState(val error: Throwable, version: Int) : StoreState(version)

class FinalState(val error: Throwable) : StoreState(Int.MAX_VALUE)

class UninitializedState private constructor() : StoreState(-1) {
    companion object {
        @JvmField
        val INSTANCE = UninitializedState()
    }
}

class HandlerInput(val value: Any?)

interface StateHandler {
    fun invokeHandler(input: HandlerInput): Any?
}
