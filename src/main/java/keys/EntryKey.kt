/*
 * Another name for DocKey, so both refer to the same type.
 */
package keys

typealias EntryKey = docmodel.DocKey
