/*
 * Implements CallResult with no state or methods, and can be subclassed.
 */
package channelbridge;

public class ReplyResult implements channel.CallResult {
}
