/*
 * Unchecked exception with no message or cause.
 */
package util

class UnhandledBranchException : RuntimeException()
