/*
 * Holds one shared, pre-built exception instance, and the private constructor allows no other.
 */
package checks

class ChecksumError private constructor() : Exception() {
    companion object {
        private val INSTANCE = ChecksumError()

        fun instance(): ChecksumError = INSTANCE
    }
}
