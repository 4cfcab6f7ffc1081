// Stand-in support for the ad, push and sign-in SDKs: the one log every stand-in call is recorded in.
package sdkcalls

object CallLog {
    class Call(val type: String, val method: String, val args: List<Any?>) {
        override fun toString() = "$type.$method$args"
    }

    @JvmField val calls: MutableList<Call> = java.util.concurrent.CopyOnWriteArrayList()

    // owner is the class of a static method (or its companion), else the called instance.
    @JvmStatic fun log(owner: Any, method: String, vararg args: Any?) {
        val type = if (owner is Class<*>) owner.name else owner.javaClass.name.removeSuffix("\$Companion")
        calls.add(Call(type, method, args.toList()))
    }
}
