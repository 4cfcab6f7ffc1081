/*
 * fail always throws IllegalStateException carrying the message, so it never returns.
 */
package checks;

public final class Invariants {
    public static void fail(String message) { throw new IllegalStateException(message); }
}
