/*
 * Lets a LayoutCallback serve where a reflective Consumer proxy is needed. ConsumerHandler answers
 * the proxy's calls, and ConsumerRegistration later removes it by invoking the given method on the
 * extension with that proxy.
 */
package layout

import callbacks.LayoutCallback
import kotlin.jvm.internal.ClassReference
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

// Backs a Consumer proxy: accept(value) hands values of the class to the callback.
class ConsumerHandler(private val kclass: ClassReference, private val callback: LayoutCallback) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<Any?>?): Any? {
        // accept and equals take one argument, while hashCode and toString take none, for which a
        // Java proxy passes null as args.
        val one = args != null && args.size == 1
        return when {
            method.name == "accept" && one -> {
                val value = args!![0]
                if (value != null && kclass.isInstance(value)) callback.onLayout(value)
                null
            }
            method.name == "equals" && one -> proxy === args!![0]
            method.name == "hashCode" && args == null -> System.identityHashCode(proxy)
            method.name == "toString" && args == null -> callback.toString()
            else -> throw UnsupportedOperationException("Unexpected method call $method")
        }
    }
}

class ConsumerRegistration(private val method: Method, private val extension: Any, private val proxy: Any) {
    fun remove() {
        method.invoke(extension, proxy)
    }
}
