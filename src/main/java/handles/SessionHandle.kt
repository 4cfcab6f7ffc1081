/*
 * A class with no members, so instances differ only by identity.
 */
package handles

class SessionHandle
