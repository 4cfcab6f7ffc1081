/*
 * Immutable set of document keys built on EntryMap. insert returns a new set and leaves this one
 * unchanged, and iteration yields only each entry's key.
 */
package sets

import docmodel.DocKey
import immutable.EntryMap

class KeySet(val entries: EntryMap<DocKey, Boolean>) : Iterable<DocKey> {
    fun insert(key: DocKey) = KeySet(entries.insert(key, true))

    override fun iterator() = KeySetIterator(entries.iterator())
}

class KeySetIterator(val source: Iterator<Map.Entry<DocKey, Boolean>>) : Iterator<DocKey> {
    override fun hasNext() = source.hasNext()

    override fun next() = source.next().key
}
