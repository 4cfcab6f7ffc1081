/*
 * A read-only list backed by an array, and a builder that fills a mutable list and then copies it.
 */
package collect

class FrozenList private constructor(private val items: Array<Any?>) : AbstractList<Any?>() {
    override val size: Int get() = items.size

    override fun get(index: Int): Any? = items[index]

    companion object {
        fun copyOf(elements: Collection<*>): FrozenList =
            elements as? FrozenList ?: FrozenList(elements.toTypedArray())
    }
}

class ListBuilder {
    private val items = ArrayList<Any?>()

    fun add(element: Any?): ListBuilder = apply { items.add(element) }

    fun build(): FrozenList = FrozenList.copyOf(items)
}
