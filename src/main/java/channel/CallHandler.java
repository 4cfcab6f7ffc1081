/*
 * Handles one incoming channel call and answers through the given result.
 */
package channel;

public interface CallHandler {
    void onMethodCall(IncomingCall call, CallResult result);
}
