/*
 * An empty open class for an incoming call; it carries no fields.
 */
package channel;

public class IncomingCall {
}
