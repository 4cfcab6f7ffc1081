// Stand-in for the Firestore v1 aggregation messages, each its own builder.
package C5

class V0_2 {
    var path = ""
    fun a(p: String) = apply { path = p }
    /**
     * build() returns the builder itself, unlike protobuf, whose build() makes a separate
     * immutable message, so later setter calls change values already built.
     */
    fun build() = this
    companion object { fun e() = V0_2() }
}

open class FieldAggregation {
    var field: V0_2? = null
    fun a(f: V0_2) = apply { field = f }
    fun build() = this
}

class F0_2 : FieldAggregation() { companion object { fun c() = F0_2() } }

class A0_2 : FieldAggregation() { companion object { fun c() = A0_2() } }

class D0_2 { companion object { fun b() = D0_2() } }

class G0_2 {
    var alias = ""
    var operator: Any? = null
    fun a(name: String) = apply { alias = name }
    fun b(op: A0_2) = apply { operator = op }
    fun c(op: D0_2) = apply { operator = op }
    fun e(op: F0_2) = apply { operator = op }
    fun build() = this
    companion object { fun f() = G0_2() }
}

class I0_2 {
    var collection = ""
    var aggregations: List<G0_2> = emptyList()
    fun a(list: List<G0_2>) = apply { aggregations = list }
    fun b(from: String) = apply { collection = from }
    fun build() = this
    companion object { fun d() = I0_2() }
}

class u0_2 {
    var parent = ""
    var query: I0_2? = null
    fun a(p: String) = apply { parent = p }
    fun b(q: I0_2) = apply { query = q }
    fun build() = this
    companion object { fun d() = u0_2(); fun e() = u0_2() }
}

class x0_2(val a: Map<String, Any?>) { companion object { fun b() = x0_2(emptyMap()) } }

object d0_2 { @Volatile var c: J9.d0_2? = null }
