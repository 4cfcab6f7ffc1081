/*
 * Marks the reply side of a call; it declares no methods.
 */
package channel;

public interface CallResult {
}
